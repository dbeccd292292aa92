/*
 * Shows a full-screen, centred waiting dialog whose message is picked from the Tip passed in.
 * While it is open, llTransView slides downward over and over across the screen. The cancel button
 * runs the close callback and then dismisses the dialog. Dismissing by any path stops the
 * animation.
 */
package com.brareto.scanking.edit.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.brareto.architecture.extens.dpToPxFloat
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditDlgWaitBinding
import com.brareto.utils_standard.util.ScreenUtils

class WaitDialog(private val tip: Tip) :
    BaseDialog<EditDlgWaitBinding>() {

    /**
     * Defaults to a no-op, so cancel still works when setOnCloseCall was never called.
     */
    private var onCloseCall: () -> Unit = {}

    fun setOnCloseCall(function: () -> Unit) {
        onCloseCall = function
    }

    enum class Tip { INVERT, IDENTIFY, REPAIR }

    private fun getTipText(tip: Tip) = when (tip) {
        Tip.INVERT -> "转化中，请等待"
        Tip.IDENTIFY -> "识别中，请等待"
        Tip.REPAIR -> "修复中，请等待"
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.edit_dlg_wait
    }

    override fun initView() {
        binding.btnCancel.setDebouncedClick {
            // The callback runs before dismiss, while the dialog is still showing.
            onCloseCall()
            dismiss()
        }

        // The slide starts 130dp above the view's own position and ends 130dp plus the screen
        // height below it. For example, if 130dp maps to 390px on a 2400px-high screen, the view
        // moves from -390 to 2790.
        val translateHeight = -dpToPxFloat(130)
        val sl = TranslateAnimation(0f, 0f, translateHeight, translateHeight.unaryMinus() + ScreenUtils.getScreenHeight())

        sl.duration = 1500
        sl.repeatCount = Animation.INFINITE
        sl.repeatMode = Animation.RESTART

        binding.llTransView.startAnimation(sl)

        binding.tvTips.text = getTipText(tip)
    }

    override fun configWindowSize(size: IntArray) {
        super.configWindowSize(size)
        // Written after the super call, so these values replace whatever the base class put at
        // indexes 0 to 2.
        size[0] = WindowManager.LayoutParams.MATCH_PARENT
        size[1] = WindowManager.LayoutParams.MATCH_PARENT
        size[2] = Gravity.CENTER
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Needed because the animation repeats forever and would otherwise keep running on the
        // view.
        binding.llTransView.clearAnimation()
    }
}
