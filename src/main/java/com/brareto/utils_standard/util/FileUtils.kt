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

    /** Deletes the file or folder at path with all it holds; true when nothing is left there. */
    @JvmStatic
    fun delete(path: String?): Boolean = path == null || File(path).let { it.deleteRecursively() || !it.exists() }

    /** Copies the file src to dest (folders made as needed); false when src can't be read. */
    @JvmStatic
    fun copy(src: String?, dest: String): Boolean =
        runCatching { File(src ?: return false).copyTo(File(dest), overwrite = true); true }.getOrDefault(false)

    /** The last path segment of a URL, query and fragment left out: "http://h/a/b.docx?x=1" -> "b.docx". */
    @JvmStatic
    fun fileNameFromUrl(url: String?): String = url.orEmpty().substringBefore('#').substringBefore('?').substringAfterLast('/')

    /** True when the two paths end in the same file name. */
    @JvmStatic
    fun isSameName(path: String?, other: String?): Boolean = getFileName(path) == getFileName(other)
}
