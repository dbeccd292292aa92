/*
 * Shows a bottom-anchored menu with one row per Action value and passes the tapped action to the
 * constructor callback after closing itself. initView builds the rows from the enum, so the enum
 * alone decides which entries appear and in what order. The window settings make the sheet span
 * the full width and sit at the bottom of the screen.
 */
package com.brareto.scanking.edit.ui.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditDialogExportMoreBinding
import com.brareto.scanking.edit.databinding.EditExportMoreDialogItemBinding

/**
 * 导出更多Dialog BottomSheet样式
 * 默认选项有两个： 重命名、 删除文档
 */
class ExportMoreDialog(
    private val callback: (Action) -> Unit
) : BaseDialog<EditDialogExportMoreBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.edit_dialog_export_more
    }

    override fun initData() {
    }

    override fun initView() {
        // Rows are inflated straight into binding.llMenus (attach set to true) in enum declaration
        // order, so adding an Action entry adds a menu row with no other change.
        for (item in Action.values()) {
            val itemBind = DataBindingUtil.inflate<EditExportMoreDialogItemBinding>(
                layoutInflater, R.layout.edit_export_more_dialog_item, binding.llMenus, true
            )
            itemBind.lifecycleOwner = this
            itemBind.action = item

            itemBind.icon.setImageResource(item.icon)
            itemBind.label.text = item.label

            itemBind.root.setDebouncedClick {
                // The dialog closes before the caller is told which action was chosen.
                dismiss()
                callback(item)
            }
        }
    }

    override fun getThemeResId(): Int {
        return com.brareto.scanking.common.R.style.MSDialogStyle_bottomSheet
    }

    /**
     * size holds width, height and gravity in that order: here full width, content height, pinned
     * to the bottom.
     */
    override fun configWindowSize(size: IntArray) {
        size[0] = ViewGroup.LayoutParams.MATCH_PARENT
        size[1] = ViewGroup.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }

    /**
     * label is shown as-is, and icon is a drawable resource id passed to setImageResource.
     */
    enum class Action(val label: String, val icon: Int) {
        Rename("重命名", R.drawable.edit_icon_rename),
        DeleteDoc("删除该文档", R.drawable.edit_icon_delete_dialog)
    }
}
