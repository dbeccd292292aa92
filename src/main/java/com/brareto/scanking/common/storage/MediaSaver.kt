/*
 * Copies files from app storage into the shared MediaStore so that other apps can see them.
 * copyToMediaStore inserts a row into the external Files collection, streams the bytes in and
 * reports the resulting paths in a Result. copyFileToPublicMedia picks the Images, Audio or Video
 * collection from the MIME type and returns a Boolean. Both need an activity on ActivityStack to
 * reach a ContentResolver.
 */
package com.brareto.scanking.common.storage

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.brareto.architecture.manager.ActivityStack
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.UriUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException

object MediaSaver {

    /**
     * Android Q and later place the file by RELATIVE_PATH; older versions lack that column, so the
     * full path goes into DATA instead. For example, relativePath "Documents/App/pdf" and name
     * "a.pdf" give <external storage>/Documents/App/pdf/a.pdf.
     */
    private fun buildContentValues(
        displayName: String,
        mimeType: String,
        relativePath: String
    ): ContentValues {
        return ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            } else {
                val destinationDirectory = File(
                    Environment.getExternalStorageDirectory(),
                    relativePath
                )
                put(
                    MediaStore.MediaColumns.DATA,
                    File(destinationDirectory.absolutePath, displayName).toString()
                )
            }
        }
    }

    /**
     * 复制文件到媒体存储
     * 
     * @return Result<相对路径和文件绝对路径>
     */
    fun copyToMediaStore(
        file: File,
        newFileName: String,
        mediaStorePath: String,
        mimeType: String
    ): Result<Pair<String, String>> {
        // Every failure, including a missing activity, a null insert Uri or a null output stream,
        // is thrown inside runCatching and comes back as a failed Result instead of propagating.
        return kotlin.runCatching {
            val activity = ActivityStack.getTopActivity() ?: throw Throwable("activity不存在")
            val resolver = activity.contentResolver
            val contentValues =
                buildContentValues(newFileName, mimeType, mediaStorePath)
            val contentUri: Uri =
                resolver.insert(MediaStore.Files.getContentUri("external"), contentValues)
                    ?: throw Throwable("uri为空")
            FileInputStream(file).use { inputStream ->
                resolver.openOutputStream(contentUri)?.use { outputStream ->
                    val buffer = ByteArray(1024)
                    var len: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of file.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        outputStream.write(buffer, 0, len)
                    }
                } ?: throw Throwable("outputStream为空")
            }
            // The first value joins mediaStorePath and newFileName, so "Documents/App/pdf" and
            // "a.pdf" give "Documents/App/pdf/a.pdf". The second is the file path that UriUtils
            // resolves from the inserted Uri.
            Pair(
                "$mediaStorePath/$newFileName",
                UriUtils.uri2File(contentUri).absolutePath
            )
        }
    }

    /**
     * 把文件复制到公共媒体库
     */
    fun copyFileToPublicMedia(orgFilePath: String, name: String): Boolean {
        val context: Context =
            ActivityStack.getTopActivity()?.applicationContext ?: return false
        // A file without an extension throws instead of returning false, because the MIME lookup
        // below needs an extension.
        val extension = FileUtils.getFileExtension(orgFilePath)
        if (TextUtils.isEmpty(extension)) {
            throw IllegalArgumentException("没有后缀的文件请使用完整的copyPrivateToPublic方法")
        }
        val rename = name + "." + extension
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)!!

        val uri: Uri
        // Only image, audio and video MIME types map to a collection; anything else, such as
        // application/pdf, throws.
        if (mime.startsWith("image")) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        } else if (mime.startsWith("audio")) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        } else if (mime.startsWith("video")) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        } else {
            throw IllegalArgumentException("不能确定文件的存储类型，请使用完整的copyPrivateToPublic方法")
        }

        if (!TextUtils.isEmpty(orgFilePath) && !TextUtils.isEmpty(rename)) {
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, rename)
            values.put(MediaStore.MediaColumns.TITLE, rename)
            values.put(MediaStore.MediaColumns.MIME_TYPE, mime)
            val resolver = context.contentResolver
            val insertUri = resolver.insert(uri, values)
            try {
                FileInputStream(File(orgFilePath)).use { inputStream ->
                    insertUri?.let { resolver.openOutputStream(it) }?.use { outputStream ->
                        val copyBuffer = ByteArray(4096)
                        var read: Int
                        while (inputStream.read(copyBuffer).also { read = it } != -1) {
                            outputStream.write(copyBuffer, 0, read)
                        }
                    } ?: return false
                }
                return true
            } catch (e: IOException) {
                return false
            }
        } else {
            return false
        }
    }
}
