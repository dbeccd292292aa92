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

    override fun getAspectRatio(): Float {
        // Same ratio as ScanVehicleLicenseView; only the margin differs.
        return 0.34622222f
    }

    override fun getMargins(): Float {
        // 20dp, converted to pixels on each call.
        return 20.dpToPxFloat()
    }
}
