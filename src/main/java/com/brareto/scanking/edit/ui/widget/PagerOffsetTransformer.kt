/*
 * Shifts each ViewPager2 page to the right by the page margin plus offset, scaled by the page's
 * distance from the current page: with 10 px margin and 20 px offset, a page at position ±0.5
 * moves 15 px, and pages more than one step away keep the full 30 px.
 */
package com.brareto.scanking.edit.ui.widget

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class PagerOffsetTransformer(
    private val pageMarginPx: Int,
    private val offsetPx: Int
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val offset = pageMarginPx + offsetPx
        val viewOffset = -offset * position

        when {
            position < -1 -> page.translationX = offset.toFloat()
            position <= 0 -> page.translationX = viewOffset
            position <= 1 -> page.translationX = -viewOffset
            else -> page.translationX = offset.toFloat()
        }
    }
}
