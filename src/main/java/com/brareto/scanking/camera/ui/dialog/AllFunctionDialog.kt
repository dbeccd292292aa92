/*
 * Shows a bottom-sheet dialog listing feature groups taken from the activity-scoped
 * CameraViewModel. Each group row holds its own nested list of features. Tapping a feature
 * converts it with toCameraFunctionBean and writes the result to the ViewModel's selectedFunction.
 * The dialog then closes. Because the ViewModel belongs to the activity, the host and any other
 * fragment of that activity can observe the selection.
 */
package com.brareto.scanking.camera.ui.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.bean.FeatureAllListBean
import com.brareto.scanking.camera.bean.FeatureBean
import com.brareto.scanking.camera.bean.toCameraFunctionBean
import com.brareto.scanking.camera.databinding.CameraDialogAllFunctionBinding
import com.brareto.scanking.camera.databinding.CameraItemAllFunctionBitBinding
import com.brareto.scanking.camera.databinding.CameraItemAllFunctionGroupBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.common.ui.BaseDialog
import com.brareto.utils_standard.util.ScreenUtils

class AllFunctionDialog: BaseDialog<CameraDialogAllFunctionBinding>() {

    /**
     * Scoped to the host activity rather than the dialog, so the selection written here outlives
     * the dialog.
     */
    private val viewModel: CameraViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.camera_dialog_all_function
    }

    override fun initData() {
        // The outer adapter has one row per FeatureAllListBean group. The same featureList is
        // passed to the constructor and to bindList below.
        binding.rvContent.adapter = object : BaseQuickAdapter<FeatureAllListBean, BaseDataBindingHolder<CameraItemAllFunctionGroupBinding>>(
            R.layout.camera_item_all_function_group, viewModel.featureList
        ) {

            init {
                bindList(this@AllFunctionDialog.viewModel.featureList)
            }

            override fun convert(holder: BaseDataBindingHolder<CameraItemAllFunctionGroupBinding>, item: FeatureAllListBean) {
                holder.dataBinding?.apply {
                    tvTitle.text = item.title
                    // A group with null features gets an empty inner list instead of failing.
                    val list = item.features ?: emptyList()
                    // A new inner adapter is built each time a group row binds. It gets its own
                    // ArrayList copy, so changes to that adapter's data don't touch the group's
                    // list.
                    rvContent.adapter = object : BaseQuickAdapter<FeatureBean,
                            BaseDataBindingHolder<CameraItemAllFunctionBitBinding>>(R.layout.camera_item_all_function_bit, ArrayList(list)){

                        override fun convert(holder: BaseDataBindingHolder<CameraItemAllFunctionBitBinding>, item: FeatureBean) {
                            holder.dataBinding?.apply {
                                title = item.title
                                icon = item.icon
                                root.setDebouncedClick {
                                    // The selection is published before the dialog is dismissed,
                                    // so observers get it even as the dialog closes.
                                    this@AllFunctionDialog.viewModel.selectedFunction.value =
                                        item.toCameraFunctionBean()
                                    // Unlike dismiss, dismissAllowingStateLoss doesn't throw if
                                    // the host has already saved its state.
                                    dismissAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.ivClose.setDebouncedClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getThemeResId(): Int = com.brareto.scanking.common.R.style.MSDialogStyle_bottomSheet

    override fun configWindowSize(size: IntArray) {
        // The base values are set first. Only entries 0 to 2 are overwritten, so any other entries
        // keep what the superclass put there.
        super.configWindowSize(size)
        // size holds width, height and gravity of the dialog window
        size[0] = ScreenUtils.getScreenWidth() - 1
        size[1] = WindowManager.LayoutParams.WRAP_CONTENT
        size[2] = Gravity.BOTTOM
    }
}
