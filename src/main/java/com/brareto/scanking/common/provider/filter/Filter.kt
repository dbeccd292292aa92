/*
 * Lists the bitmap filters, each with a numeric id, display label, maximum value, starting value
 * and release flag; every entry's default lies at or below its maximum.
 */
package com.brareto.scanking.common.provider.filter

/**
 * Filter to be applied to bitmaps
 * */
enum class Filter(
    val filterId: Int, val label: String,
    val maxValue: Float,
    val defaultValue: Float,
    val release: Boolean,
) {
    RemovalShadow(1, "去阴影", 2f, 0.9f, true),
    Null(2, "原图", 1f, 0.6f, true),
    IncreaseBrightness(3, "增亮度", 1f, 0.15f, true),
    Sharpen(4, "增量锐化", 2f, 1f, true),
    GrayScale(5, "灰度", 1f, 0.6f, true),
    OnlyBlackAnWhite(6, "黑白", 1f, 0.5f, true),
    Contrast(7, "对比度", 5f, 2.5f, true)
}
