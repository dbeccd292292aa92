/*
 * Maps a camera function to the fragment that handles it, and passes the originating bean to that
 * fragment as its "bean" argument.
 */
package com.brareto.scanking.camera

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brareto.scanking.camera.ui.frag.EmptyFragment
import com.brareto.scanking.camera.ui.frag.PhotoFixFragment
import com.brareto.scanking.camera.ui.frag.ScanCardFragment
import com.brareto.scanking.camera.ui.frag.ScanCountFragment
import com.brareto.scanking.camera.ui.frag.ScanMultiFragment
import com.brareto.scanking.camera.ui.frag.ScanSingleFragment
import com.brareto.scanking.camera.ui.frag.ScanToExcelFragment
import com.brareto.scanking.camera.ui.frag.ScanToTextFragment
import com.brareto.scanking.camera.ui.frag.ScanToWordFragment
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean

object CameraFragmentFactory {

    /**
     * A null bean, or any function not listed, falls through to EmptyFragment, which still
     * receives the possibly null bean. For example, SCAN_CARD yields a ScanCardFragment with the
     * bean attached.
     */
    fun createFragment(bean: CameraFunctionListBean?): Fragment {
        return when (bean?.function) {
            CameraFunction.SCAN_COUNT -> ScanCountFragment()
            CameraFunction.SCAN_CARD -> ScanCardFragment()
            CameraFunction.SCAN_SINGLE -> ScanSingleFragment()
            CameraFunction.SCAN_MULTI -> ScanMultiFragment()
            CameraFunction.SCAN_TO_WORD -> ScanToWordFragment()
            CameraFunction.SCAN_TO_EXCEL -> ScanToExcelFragment()
            CameraFunction.SCAN_TO_TEXT -> ScanToTextFragment()
            CameraFunction.PHOTO_FIX -> PhotoFixFragment()
            else -> EmptyFragment()
        }.apply {
            // Every branch gets its arguments set here, so each fragment can read its bean back
            // from arguments under the "bean" key.
            arguments = bundleOf("bean" to bean)
        }
    }

}
