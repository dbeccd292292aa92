/*
 * Holds a span that draws linked text in the paint's link color, with the underline turned off.
 */
package com.brareto.scanking.account.ui

import android.text.TextPaint
import android.text.style.UnderlineSpan

class DetainDialog {

    /**
 * 取消表示下划线字体样式
 */
    class NoUnderlineSpan : UnderlineSpan() {

        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }

    }
}
