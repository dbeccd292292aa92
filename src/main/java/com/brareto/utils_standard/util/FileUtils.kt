package com.brareto.utils_standard.util

import android.content.Context
import android.net.Uri
import java.io.File

object FileUtils {
    /** True when dir is a directory now, making it and its parents if needed. */
    @JvmStatic
    fun createOrExistsDir(dir: File?): Boolean = dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())

    /** Deletes everything inside dir, keeping dir itself. */
    @JvmStatic
    fun clearDir(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The extension without its dot, "" if the name has none: "a/b.pdf" -> "pdf". */
    @JvmStatic
    fun getFileExtension(path: String?): String = File(path.orEmpty()).name.substringAfterLast('.', "")

    @JvmStatic
    fun exists(path: String?): Boolean = path != null && File(path).exists()

    /** The folder part of a path: "a/b.pdf" -> "a". */
    @JvmStatic
    fun getParentDir(path: String?): String = File(path.orEmpty()).parent.orEmpty()

    /** The name part of a path: "a/b.pdf" -> "b.pdf". */
    @JvmStatic
    fun getFileName(path: String?): String = File(path.orEmpty()).name

    /** The file path behind a file: uri or a media-store content: uri. */
    @JvmStatic
    fun getPath(context: Context, uri: Uri): String = UriUtils.uri2File(uri).path
}
