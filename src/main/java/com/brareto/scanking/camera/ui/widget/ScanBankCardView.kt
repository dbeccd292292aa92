/*
 * Keeps AreaMaskView's hole ratio but uses wider 70dp margins, so the hole sits further from the
 * limiting edges and comes out smaller.
 */
package com.brareto.scanking.camera.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.brareto.architecture.extens.dpToPxFloat

class ScanBankCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AreaMaskView(context, attrs, defStyleAttr) {

    override val aspectRatio: Float
        get() = super.aspectRatio
    override val margins: Float
        get() = dpToPxFloat(70)
}
