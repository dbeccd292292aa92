/*
 * Presents a titled text-input dialog that is configured by chaining setters before showDialog.
 * Each setter writes into the dialog's own InputViewModel LiveData, which the layout binds to in
 * initView. The left and right buttons run their stored callbacks and then dismiss the dialog, and
 * the right one receives the current input text. The close button only dismisses, without calling
 * either callback.
 */
package com.brareto.scanking.edit.ui.dialog

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditDialogInputBinding

/**
 * 输入弹窗
 *
 * 标题-大标题
 * 提示文本、输入文本
 * 左右按钮文案、回调
 *
 */
class InputDialog : BaseDialog<EditDialogInputBinding>() {

    private val layoutId = R.layout.edit_dialog_input

    /**
     * Created directly rather than through a ViewModel provider, so setters can fill it before the
     * dialog is shown, and its values last only as long as this dialog instance.
     */
    val viewModel = InputViewModel()

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initData() {
    }

    override fun initView() {
        binding.vm = viewModel
        binding.lifecycleOwner = this

        binding.btnCancel.setDebouncedClick {
            leftButtonCall()
            dismiss()
        }
        binding.btnPost.setDebouncedClick {
            // text.value is nullable LiveData content, which is why the right-button callback
            // takes String?.
            rightButtonCall(viewModel.text.value)
            dismiss()
        }
        // 关闭点击事件
        binding.btnClose.setDebouncedClick {
            dismiss()
        }
    }
    /**
     * Both callbacks default to no-ops, so a button that was never set only closes the dialog.
     */
    private var leftButtonCall: () -> Unit = {}
    private var rightButtonCall: (String?) -> Unit = {}

    fun setText(text: String?): InputDialog {
        // Null or empty input leaves the previous text, initially empty, untouched rather than
        // clearing it.
        if (text.isNullOrEmpty()) return this

        viewModel.text.value = text
        return this
    }

    fun setHint(hintText: String): InputDialog {
        viewModel.hint.value = hintText
        return this
    }
    fun setLeftButton(label: String, call: () -> Unit): InputDialog {
        viewModel.cancelText.value = label
        leftButtonCall = call
        return this
    }
    fun setRightButton(label: String, call: (String?) -> Unit): InputDialog {
        viewModel.confirmText.value = label
        rightButtonCall = call
        return this
    }

    fun setTitle(title: String):InputDialog {
        viewModel.title.value = title
        return this
    }

    /**
     * Shown under the fixed fragment tag "input".
     */
    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "input")
    }

    class InputViewModel : BaseViewModel() {
        /**
         * These defaults are used when the matching setter is not called.
         */
        val title = MutableLiveData("默认标题")
        val hint = MutableLiveData("")
        val text = MutableLiveData("")
        val cancelText = MutableLiveData("取消")
        val confirmText = MutableLiveData("确认")
    }
}
