package com.brareto.scanking.convertor

import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter

import com.brareto.scanking.common.storage.StoragePaths

import java.io.FileOutputStream

object PdfConverter {
    fun imagesToPdf(imagePaths: ArrayList<String>): Pair<Int, String> {
        val outPath = StoragePaths.getFreshFilePath(
            "pdf_${System.currentTimeMillis()}",
            ".pdf"
        )
        // All margins are zero, so the image scaling below fits against the full page.
        val document = Document(PageSize.k).apply {
            setMargins(
                0F, 0F, 0F, 0F
            )
        }
        // Any failure on any image abandons the whole conversion; the caller tells results apart
        // only by the first value, 100 or 0.
        return try {
            PdfWriter.getInstance(document, FileOutputStream(outPath))
            document.b()
            // An empty list skips the loop and still returns 100 with the path.
            for (path in imagePaths) {
                val image = Image.getInstance(path)

                // 调整图片尺寸
                val pdfImage = image.apply {
                    // 计算适应页面的缩放比例
                    val widthRatio = document.k().y() / y()
                    val heightRatio = document.k().p() / p()
                    // The smaller ratio keeps both sides within bounds and preserves aspect ratio:
                    // widthRatio 0.5 and heightRatio 0.8 give 0.5 for both sides.
                    val scaleRatio = widthRatio.coerceAtMost(heightRatio)
                    M0(y() * scaleRatio, p() * scaleRatio)
                }
                document.c()
                document.a(pdfImage)
            }
            100 to outPath
        } catch (e: Exception) {
            e.printStackTrace()
            0 to e.stackTraceToString()

        } finally {
            // Runs on both the success and failure paths.
            document.close()
        }
    }
}
