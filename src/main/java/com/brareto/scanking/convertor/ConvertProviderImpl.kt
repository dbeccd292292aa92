/*
 * Hands image-to-PDF conversion to PdfConverter and returns its status and path-or-error pair
 * unchanged.
 */
package com.brareto.scanking.convertor

import android.content.Context

import com.brareto.scanking.common.provider.convert.ConvertProvider

class ConvertProviderImpl : ConvertProvider {
    override fun init(context: Context) {
        super.init(context)
    }

    override fun convert(imagePaths: ArrayList<String>): Pair<Int, String> {
        return PdfConverter.imagesToPdf(imagePaths)
    }
}
