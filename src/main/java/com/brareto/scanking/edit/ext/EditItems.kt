/*
 * Helpers over EditItemData lists that collect one bitmap per item, flatten nested lists, count
 * nested items and read the first item's watermark; each one stands alone and none changes its
 * receiver.
 */
package com.brareto.scanking.edit.ext

import android.graphics.Bitmap
import com.brareto.scanking.edit.bean.EditItemData

/**
 * 从 EditItemData 列表构建所有编辑结果 Bitmap 的列表.
 * 优先使用已编辑的结果图, 结果图不存在时使用裁剪图.
 */
fun List<EditItemData>.toBitmaps(): ArrayList<Bitmap> {
    val bitmaps = ArrayList<Bitmap>()
    // Items where both bitmaps are null add nothing, so three items with one such item give two
    // bitmaps.
    forEach { item ->
        (item.resultBitmap ?: item.cropBitmap)?.let(bitmaps::add)
    }
    return bitmaps
}

/**
 * 从二维 EditItemData 列表展平为一个一维 ArrayList.
 */
fun List<List<EditItemData>>.flattenItems(): ArrayList<EditItemData> {
    val items = ArrayList<EditItemData>()
    forEach { sublist ->
        sublist.forEach { item ->
            items.add(item)
        }
    }
    return items
}

/**
 * 统计二维列表中的总元素个数.
 */
fun List<List<EditItemData>>.countItems(): Int {
    // The total is the sum of the sublist sizes, and empty sublists add zero.
    var count = 0
    forEach { sublist ->
        sublist.forEach { _ ->
            count++
        }
    }
    return count
}

/**
 * 获取列表首个元素的水印.
 * 空列表返回空字符串.
 */
fun List<EditItemData>.firstWatermark(): String = firstOrNull()?.watermark ?: ""
