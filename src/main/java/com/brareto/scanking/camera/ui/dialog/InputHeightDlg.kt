/*
 * Edits a height in a dialog. The field is prefilled with the current value when one is given. On
 * confirm, empty input is refused with a toast. Otherwise the text is parsed to an Int, handed to
 * the callback, and the dialog closes.
 */
package com.brareto.scanking.camera.ui.dialog

import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraDialogInputHeightBinding
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.utils_standard.util.ToastUtils

class InputHeightDlg(
    private val height: Int?,
    private val callback: (newHeight: Int) -> Unit
): BaseDialog<CameraDialogInputHeightBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.camera_dialog_input_height
    }

    override fun initView() {
    }

    override fun initData() {
        binding.apply {
            // A null height leaves the input empty.
            height?.let {
                etInput.setText(it.toString())
            }
            btnClose.setDebouncedClick {
                dismiss()
            }
            btnCancel.setDebouncedClick {
                dismiss()
            }
            btnPost.setDebouncedClick {
                val str = etInput.text.toString()
                // Empty input keeps the dialog open and nothing reaches the callback.
                if (str.isEmpty()) {
                    ToastUtils.show("请输入您的身高")
                    return@setDebouncedClick
                }
                // The callback runs before dismiss, while the dialog is still showing.
                callback.invoke(str.toInt())
                dismiss()
            }
        }
    }
}
