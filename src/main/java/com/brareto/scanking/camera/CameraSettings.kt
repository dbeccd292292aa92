/*
 * Keeps camera preferences in the same key-value store as UserInfoPreferences. Most are flags for
 * whether each scan mode's guide should still show, and all of them default to true.
 */
package com.brareto.scanking.camera

import com.brareto.provider.center.kv.KVOwner
import com.brareto.provider.center.kv.KVProvider
import com.brareto.provider.center.kv.kvBoolean
import com.brareto.provider.center.kv.kvInt
import com.brareto.scanking.common.UserInfoPreferences

object CameraSettings: KVOwner {

    override val kvName: String
        get() = UserInfoPreferences.kvName

    override val kvProvider: KVProvider
        get() = super.kvProvider

    var showMeasureHeightGuide by kvBoolean(true)

    /**
     * Stays at -1 until a height value has been stored.
     */
    var lastMeasureHeight by kvInt(-1)

    var showScanToWordGuide by kvBoolean(true)
    var showScanToExcelGuide by kvBoolean(true)
    var showScanToTextGuide by kvBoolean(true)
    var showScanSingleGuide by kvBoolean(true)
    var showScanMultiGuide by kvBoolean(true)
    var showPhotoFixGuide by kvBoolean(true)

}
