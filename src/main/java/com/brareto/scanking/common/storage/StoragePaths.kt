/*
 * Builds the app's file locations. These are pdf and image folders under the external cache, a
 * Scanner folder in public Downloads, a historyImage folder in the internal cache, and a relative
 * Documents path for PDFs. Each directory getter passes its folder to FileUtils.createOrExistsDir
 * before returning it.
 */
package com.brareto.scanking.common.storage

import android.os.Environment
import com.brareto.architecture.base.AppContextHolder
import com.brareto.utils_standard.util.AppUtils
import com.brareto.utils_standard.util.FileUtils
import java.io.File

/**
 * 应用内文件存储路径管理
 */
object StoragePaths {
    fun getPdfDir(): File {
        val externalCacheDir = AppContextHolder.application.externalCacheDir
        val outputDirectory = File(externalCacheDir, "pdf")
        FileUtils.createOrExistsDir(outputDirectory)
        return outputDirectory
    }

    fun getImageDir(): File {
        val externalCacheDir = AppContextHolder.application.externalCacheDir
        val outputDirectory = File(externalCacheDir, "image")
        FileUtils.createOrExistsDir(outputDirectory)
        return outputDirectory
    }

    /**
     * 下载目录（公共存储）
     */
    fun getScannerDownloadDir(): File {
        val outputDirectory = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            "Scanner"
        )
        FileUtils.createOrExistsDir(outputDirectory)
        return outputDirectory
    }

    /**
     * 获取新的文件路径
     */
    fun getFreshFilePath(fileName: String, suffix: String): String {
        // For example, fileName "scan" and suffix ".pdf" give <pdf dir>/scan.pdf; any existing
        // file at that path is deleted so the caller writes a fresh one.
        val path = getPdfDir().absolutePath + "/$fileName$suffix"
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
        return path
    }
    
    /**
     * 扫描历史图片目录
     */
    fun getHistoryImageDir(): String {
        val outputDirectory = File(
            AppContextHolder.application.cacheDir,
            "historyImage"
        )
        FileUtils.createOrExistsDir(outputDirectory)
        // The trailing slash lets callers append a file name directly.
        return outputDirectory.absolutePath + "/"
    }

    /**
     * PDF文件保存路径（Documents公共存储）
     */
    fun getDocumentsPdfPath(): String {
        // Returns a relative path, not a File, in the form used as a MediaStore relative path, for
        // example Documents/<app name>/pdf.
        return "${Environment.DIRECTORY_DOCUMENTS}/${AppUtils.getAppName()}/pdf"
    }
}
