/*
 * Runs the card-scanning screen: a list of card types writes the user's pick into an
 * activity-scoped ScanCardViewModel, and this fragment turns that pick into child fragments. A new
 * selection clears any existing child fragments, then either enters the card type at once or first
 * shows a guide whose callback enters it. Entering hides the list, marks the camera not ready and
 * adds the sub-function fragment. Leaving reverses those flags and removes that fragment.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardBinding
import com.brareto.scanking.camera.databinding.CameraItemSubFunctionBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment
import kotlinx.coroutines.flow.collect

class ScanCardFragment : BaseBindingFragment<CameraFragmentScanCardBinding>() {

    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val scanCardViewModel by activityViewModels<ScanCardViewModel>()

    private val bean by parcelableArg<CameraFunctionListBean>()

    /**
     * Card types not listed here return null, so showSubFunction adds nothing for them.
     */
    private fun createSubFunctionFragment(bean: CameraFunctionListBean): BaseBindingFragment<out ViewDataBinding>? {
        return when (bean.function) {
            CameraFunction.SCAN_CARD_SUB_ID_CARD -> ScanCardSubIDCardFragment.newInstance(bean)
            CameraFunction.SCAN_CARD_SUB_HOUSEHOLD_BOOK -> ScanCardSubHouseholdBookFragment.newInstance(bean)
            CameraFunction.SCAN_CARD_SUB_PASSPORT -> ScanCardSubPassportFragment.newInstance(bean)
            CameraFunction.SCAN_CARD_SUB_DRIVING_LICENSE -> ScanCardSubDrivingLicenseFragment.newInstance(bean)
            CameraFunction.SCAN_CARD_SUB_VEHICLE_LICENSE -> ScanCardSubVehicleLicenseFragment.newInstance(bean)
            CameraFunction.SCAN_CARD_SUB_BANK_CARD -> ScanCardSubBankCardFragment.newInstance(bean)
            else -> null
        }
    }

    private fun showSubFunction(bean: CameraFunctionListBean) {
        val fragment = createSubFunctionFragment(bean) ?: return
        // This tag is how showSubFunctionOrGuide and the out-flow collector later find and remove
        // the fragment.
        childFragmentManager.beginTransaction()
            .add(R.id.flCardSubFunctionRoot, fragment, "RealScanCardSubFunctionFragment").commit()
    }

    /**
     * Removing both tagged fragments first keeps a guide and a sub-function from stacking in their
     * containers; a null bean only clears them.
     */
    private fun showSubFunctionOrGuide(bean: CameraFunctionListBean?) {
        childFragmentManager.findFragmentByTag("guideFragment")
            ?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        childFragmentManager.findFragmentByTag("RealScanCardSubFunctionFragment")
            ?.let {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
        if (bean == null) return
        // A null haveGuide is treated the same as false, so the bean enters without a guide.
        if (bean.haveGuide != true) {
            scanCardViewModel.emitInSubFunction(bean)
        } else {
            // When the guide calls back, a bean with a null function gets a toast and the guide
            // stays; otherwise the guide is removed and the bean is entered.
            val commonGuideFragment = ScanCommonGuideFragment.createFromBean(bean, fun(fragment) {
                when (bean.function) {
                    null -> {
                        ToastUtils.show("功能异常")
                        return
                    }
                    else -> {
                        childFragmentManager.beginTransaction().remove(fragment).commit()
                        scanCardViewModel.emitInSubFunction(bean)
                    }
                }
            })
            childFragmentManager.beginTransaction()
                .add(R.id.flScanCardSubFunctionHintRoot, commonGuideFragment, "guideFragment")
                .commit()
        }
    }

    override fun initData() {
        // The camera model is linked before any observer or collector below is started.
        scanCardViewModel.bindCameraViewModel(cameraViewModel)
        // LiveData delivers its current value again to a new view, so a recreated view rebuilds
        // the guide or sub-function state.
        scanCardViewModel.selectedFunction.observe(viewLifecycleOwner) {
            showSubFunctionOrGuide(it)
        }
        // launchWhenResumed suspends this collector while the view is below RESUMED, so child
        // transactions are not committed then.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            scanCardViewModel.inSubFunctionFlow.collect {
                scanCardViewModel.visible.value = false
                cameraViewModel.isReady.value = false
                showSubFunction(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            scanCardViewModel.outSubFunctionFlow.collect {
                scanCardViewModel.visible.value = true
                cameraViewModel.isReady.value = true
                childFragmentManager.findFragmentByTag("RealScanCardSubFunctionFragment")
                    ?.let { fragment ->
                        childFragmentManager.beginTransaction()
                            .remove(fragment).commit()
                    }
                // Card types with a guide show that guide again on exit. Others just return to the
                // list, because the selection did not change and the observer does not fire again.
                if (it.haveGuide == true) {
                    showSubFunctionOrGuide(it)
                }
            }
        }
    }

    override fun initView() {
        binding.vm = scanCardViewModel
        binding.rvSubFunctionRoot.adapter = object :
            BaseQuickAdapter<CameraFunctionListBean, BaseDataBindingHolder<CameraItemSubFunctionBinding>>(R.layout.camera_item_sub_function,
                scanCardViewModel.functionList) {

            init {
                bindList(scanCardViewModel.functionList)
            }

            override fun convert(
                holder: BaseDataBindingHolder<CameraItemSubFunctionBinding>,
                item: CameraFunctionListBean
            ) {
                holder.dataBinding?.let {
                    // Each row gets the shared selection LiveData so its layout can compare it
                    // with the item. The lifecycleOwner lets the binding observe that LiveData and
                    // redraw when the selection changes.
                    it.curSelectedFunction = scanCardViewModel.selectedFunction
                    it.lifecycleOwner = viewLifecycleOwner
                    it.item = item
                    // Setting selectedFunction here triggers the observer in initData, which runs
                    // the guide-or-enter flow for this item.
                    it.root.setDebouncedClick {
                        scanCardViewModel.selectedFunction.value = item
                    }
                }
            }
        }
    }
}
