/*
 * Shows the CameraFragmentEmptyBinding layout and overrides both setup hooks with empty bodies,
 * loading nothing.
 */
package com.brareto.scanking.camera.ui.frag

import com.brareto.scanking.camera.databinding.CameraFragmentEmptyBinding
import com.brareto.scanking.common.ui.BaseBindingFragment

/**
 * 空白页面
 */
class EmptyFragment : BaseBindingFragment<CameraFragmentEmptyBinding>() {

    override fun initData() {}
    override fun initView() {}
}
