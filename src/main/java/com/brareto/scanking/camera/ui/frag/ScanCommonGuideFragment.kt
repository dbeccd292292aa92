/*
 * A fragment that shows a guide taken from its arguments and reports a tap on its confirm button
 * through a callback. The two factories put the resource and hint strings into the arguments
 * bundle and store the callback in a field; initData copies the strings into the binding, and
 * initView wires the debounced click to the callback.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.core.os.bundleOf
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.stringArg
import com.brareto.scanking.camera.databinding.CameraFragmentCommonGuideBinding
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanCommonGuideFragment :
    BaseBindingFragment<CameraFragmentCommonGuideBinding>() {

    private val guideResource by stringArg()
    private val guideHint by stringArg()

    /**
     * Only the factories set this, so an instance built with the plain constructor has a button
     * that does nothing.
     */
    private var onConfirm: ((ScanCommonGuideFragment) -> Unit)? = null

    override fun initData() {
        // A missing argument leaves the binding's current value in place instead of writing null.
        guideResource?.let { binding.guideResource = it }
        guideHint?.let { binding.guideHint = it }
    }

    override fun initView() {
        binding.cvMackBtn.setDebouncedClick {
            // The callback receives the fragment itself so the host can remove it, as
            // ScanCountFragment does before emitting its sub-function.
            onConfirm?.invoke(this)
        }
    }

    companion object Factory {

        fun createFromBean(
            bean: CameraFunctionListBean, onConfirm: ((ScanCommonGuideFragment) -> Unit)?,
        ): ScanCommonGuideFragment {
            return ScanCommonGuideFragment().apply {
                // These bundle keys match the names of the properties declared with stringArg.
                arguments = bundleOf(
                    "guideResource" to bean.guideResource,
                    "guideHint" to bean.guideHint
                )
            }
                .apply { this.onConfirm = onConfirm }
        }

        /**
         * guideHint may be null, and initData then leaves the binding's hint unset.
         */
        fun createFromArgs(
            guideResource: String,
            guideHint: String?,
            onConfirm: ((ScanCommonGuideFragment) -> Unit)?,
        ): ScanCommonGuideFragment {
            return ScanCommonGuideFragment().apply {
                arguments = bundleOf(
                    "guideResource" to guideResource,
                    "guideHint" to guideHint
                )
            }
                .apply { this.onConfirm = onConfirm }
        }
    }
}
