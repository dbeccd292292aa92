/*
 * Builds one zero-margin A4 PDF with one image per page, each scaled to fit the page with its
 * aspect ratio kept. It returns 100 and the output path, or 0 and the stack trace text if any step
 * throws.
 */
package com.brareto.scanking.convertor

import com.lowagie.text.Document
import com.lowagie.text.Image
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfWriter

import com.brareto.scanking.common.storage.StoragePaths

import java.io.FileOutputStream

object PdfConverter {
    fun imagesToPdf(imagePaths: ArrayList<String>): Pair<Int, String> {
        val outPath = StoragePaths.getFreshFilePath(
            "pdf_${System.currentTimeMillis()}",
            ".pdf"
        )
        val document = Document(PageSize.A4).apply {
            setMargins(
                0F, 0F, 0F, 0F
            )
        }
        return try {
            PdfWriter.getInstance(document, FileOutputStream(outPath))
            document.open()
            for (path in imagePaths) {
                val image = Image.getInstance(path)

                // 调整图片尺寸
                val pdfImage = image.apply {
                    // 计算适应页面的缩放比例
                    val widthRatio = document.pageSize.width / width
                    val heightRatio = document.pageSize.height / height
                    // The smaller ratio makes both sides fit. For example, a 1000x500 image on A4
                    // (595x842 points) gives ratios 0.595 and 1.684, so it is drawn at 595x297.5.
                    val scaleRatio = widthRatio.coerceAtMost(heightRatio)
                    scaleAbsolute(width * scaleRatio, height * scaleRatio)
                }
                document.newPage()
                document.add(pdfImage)
            }
            100 to outPath
        } catch (e: Exception) {
            e.printStackTrace()
            0 to e.stackTraceToString()

        } finally {
            // close runs in finally on both paths, and its own failure is only logged, so the
            // result already chosen stands.
            try {
                document.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
