/*
 * A counting screen that lists sub-functions from the activity-scoped ScanCountViewModel, with
 * each one shown either directly or after a guide. Tapping a list item sets selectedFunction. Its
 * observer clears the old guide and sub-fragment, then either adds a guide whose confirm emits on
 * inSubFunctionFlow or emits right away. Collecting inSubFunctionFlow hides the list, marks the
 * shared CameraViewModel not ready and mounts ScanCountSubAIFragment. Collecting
 * outSubFunctionFlow undoes those steps and shows the guide again when the bean has one.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.brareto.architecture.extens.bindList
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraFragmentScanCountBinding
import com.brareto.scanking.camera.databinding.CameraItemSubFunctionBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.ScanCountViewModel
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.ui.BaseBindingFragment
import kotlinx.coroutines.flow.FlowCollector

class ScanCountFragment : BaseBindingFragment<CameraFragmentScanCountBinding>() {

    private val bean by parcelableArg<CameraFunctionListBean>()

    private val scanCountViewModel by activityViewModels<ScanCountViewModel>()
    private val cameraViewModel by activityViewModels<CameraViewModel>()

    private fun createSubFunctionFragment(bean: CameraFunctionListBean): ScanCountSubAIFragment {
        return ScanCountSubAIFragment.newInstance(bean)
    }

    /**
     * This adds rather than replaces, and relies on showSubFunctionOrGuide having removed any
     * fragment under the same tag before the in-flow emits.
     */
    private fun replaceSubFunction(bean: CameraFunctionListBean) {
        val fragment = createSubFunctionFragment(bean)
        // The commit runs synchronously, so the later findFragmentByTag calls see the result at
        // once.
        childFragmentManager.beginTransaction()
            .add(R.id.flSubFunctionRoot, fragment, "RealScanCountSubFunctionFragment")
            .commitNowAllowingStateLoss()
    }

    /**
     * This runs when a sub-function is entered: the list is hidden and the camera marked not ready
     * before the sub-fragment is mounted.
     */
    private val BeanSelectionCollector = FlowCollector<CameraFunctionListBean> {
        scanCountViewModel.visible.value = false
        cameraViewModel.isReady.value = false
        replaceSubFunction(it)
    }
    /**
     * This runs on leaving a sub-function. Visibility and readiness are restored and the
     * sub-fragment is removed. For a bean with haveGuide true the guide reappears, and confirming
     * it enters the sub-function again. Otherwise the user is left on the list.
     */
    private val SubFunctionRefreshCollector = FlowCollector<CameraFunctionListBean> {
        scanCountViewModel.visible.value = true
        cameraViewModel.isReady.value = true
        childFragmentManager.findFragmentByTag("RealScanCountSubFunctionFragment")
            ?.let {

                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
        // The comparison with true treats both null and false as having no guide.
        if (it.haveGuide == true) {
            showSubFunctionOrGuide(it)
        }
    }

    private fun showSubFunctionOrGuide(bean: CameraFunctionListBean?) {
        // A null selection is ignored.
        bean ?: return
        // Removing any guide already present keeps at most one fragment under the "guideFragment"
        // tag.
        childFragmentManager.findFragmentByTag("guideFragment")
            ?.let {

                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
        childFragmentManager.findFragmentByTag("RealScanCountSubFunctionFragment")
            ?.let {

                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
            }
        if (bean.haveGuide == true) {
            // On confirm the guide removes itself first and then emits, which makes
            // BeanSelectionCollector mount the sub-fragment.
            ScanCommonGuideFragment.createFromBean(bean, onConfirm = {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNowAllowingStateLoss()
                scanCountViewModel.emitInSubFunction(bean)
            }).also {
                childFragmentManager.beginTransaction()
                    .add(R.id.flSubFunctionHintRoot, it, "guideFragment")
                    .commitNowAllowingStateLoss()
            }

        } else {
            //没有指导
            scanCountViewModel.emitInSubFunction(bean)
        }
    }

    override fun initData() {
        scanCountViewModel.bindCameraViewModel(cameraViewModel)
        // LiveData hands its latest value to a newly active observer, so a view that is created
        // again shows the previous selection again.
        scanCountViewModel.selectedFunction.observe(viewLifecycleOwner, ::showSubFunctionOrGuide)
        // Collection is suspended whenever the view lifecycle is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            scanCountViewModel
                .inSubFunctionFlow
                .collect(BeanSelectionCollector)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            scanCountViewModel
                .outSubFunctionFlow
                .collect(SubFunctionRefreshCollector)
        }
    }

    override fun initView() {
        binding.vm = scanCountViewModel
        binding.rvSubFunctionRoot.adapter = object :
            BaseQuickAdapter<CameraFunctionListBean, BaseDataBindingHolder<CameraItemSubFunctionBinding>>(
                R.layout.camera_item_sub_function, scanCountViewModel.functionList
            ) {
            init {
                bindList(scanCountViewModel.functionList)
            }

            override fun convert(
                holder: BaseDataBindingHolder<CameraItemSubFunctionBinding>,
                item: CameraFunctionListBean
            ) {
                val dataBinding = holder.dataBinding ?: return
                // Each row binds the same selectedFunction LiveData together with a lifecycle
                // owner, so every row is updated when the selection changes.
                dataBinding.curSelectedFunction = scanCountViewModel.selectedFunction
                dataBinding.lifecycleOwner = viewLifecycleOwner
                dataBinding.item = item
                dataBinding.root.setDebouncedClick {
                    // This assignment triggers the observer in initData, and it fires even when
                    // the same item is tapped again.
                    scanCountViewModel.selectedFunction.value = item
                }
            }
        }
    }
}
