/*
 * Middle-line card frame whose only change is the aspectRatio override; margins stay as inherited
 * from the parent mask.
 */
package com.brareto.scanking.camera.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * 用于给行驶证用作卡片提示用户对齐边框
 */
class ScanVehicleLicenseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScanCardDoublePageTypeView(context, attrs, defStyleAttr) {

    /**
     * Same value as ScanDrivingLicenseView, which also changes margins.
     */
    override val aspectRatio: Float get() {
        return 0.34622222f
    }
}
