/*
 * Two-button confirmation dialog whose title, message and button labels come from fragment
 * arguments, written by newInstance and read back through stringArg delegates. A tap on either
 * button reports the choice to the optional ClickListener first, then resumes the continuation
 * that showAndWaitResult stores, and then dismisses. If the dialog is destroyed before any choice,
 * the waiting coroutine is failed instead.
 */
package com.brareto.scanking.common.dialog

import android.os.Bundle
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.stringArg
import com.brareto.scanking.common.R
import com.brareto.scanking.common.databinding.CommonDialogDoubleBinding
import com.brareto.scanking.common.ui.BaseDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DoubleDialog : BaseDialog<CommonDialogDoubleBinding>() {

    /**
     * These callbacks run before the continuation is resumed: onConfirm for tvOk and cancel for
     * tvEnd.
     */
    interface ClickListener {
        fun onConfirm()
        fun cancel()
    }

    // 属性名即 arguments 中的 key
    private val title: String? by stringArg()
    private val content: String? by stringArg()
    private val ok: String? by stringArg()
    private val no: String? by stringArg()
    /**
     * showAndWaitResult sets this while it suspends; it is resumed with true on ok and false on
     * cancel.
     */
    var continuation: Continuation<Boolean>? = null

    companion object {
        fun newInstance(
            title: String,
            content: String,
            ok: String,
            cancel: String,
        ): DoubleDialog {
            val bundle = Bundle().apply {
                putString("title", title)
                putString("content", content)
                putString("ok", ok)
                // The value is stored under "no", not "cancel", because the key must match the
                // delegated property name.
                putString("no", cancel)
            }
            return DoubleDialog().apply {
                arguments = bundle
            }
        }
    }

    private var click: ClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.common_dialog_double
    }

    override fun initData() {
        binding.tvOk.setDebouncedClick {
            click?.onConfirm()
            continuation?.resume(true)
            dismiss()
        }
        binding.tvEnd.setDebouncedClick {
            click?.cancel()
            continuation?.resume(false)
            dismiss()
        }
        binding.tvTitle.text = getTitle2()
        binding.tvDesc.text = getContent2()
        binding.tvEnd.text = getCancel()
        binding.tvOk.text = getOk2()
    }

    override fun initView() {
    }

    fun setClickListener(click: ClickListener) {
        this.click = click
    }

    private fun getTitle2(): String? {
        return title
    }

    private fun getContent2(): String? {
        return content
    }

    private fun getOk2(): String? {
        return ok
    }

    private fun getCancel(): String? {
        return no
    }

    /**
     * Fails a pending wait so that showAndWaitResult stops suspending and returns null; if a
     * button already resumed the continuation, the second resume throws and runCatching swallows
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        runCatching {
            continuation?.resumeWithException(IllegalStateException())
        }
    }

}
