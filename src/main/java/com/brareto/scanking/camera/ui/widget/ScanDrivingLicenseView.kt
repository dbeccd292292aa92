/*
 * Reuses the middle-line card frame with its own aspectRatio and a 20 dp margins value overriding
 * those of the parent mask.
 */
package com.brareto.scanking.camera.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.brareto.architecture.extens.dpToPxFloat

/**
 * 用于给驾驶证用作卡片提示用户对齐边框
 */
class ScanDrivingLicenseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScanCardDoublePageTypeView(context, attrs, defStyleAttr) {

    /**
     * Same value as ScanVehicleLicenseView, which differs only by keeping the inherited margins.
     */
    override val aspectRatio: Float get() {
        return 0.34622222f
    }

    override val margins: Float get() {
        return dpToPxFloat(20)
    }
}
