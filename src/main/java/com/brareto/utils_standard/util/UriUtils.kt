/*
 * Turns a uri into a File by looking up a content uri's media data column. Any other uri, or a
 * lookup with no cursor, no row or a null path, falls back to the uri's own path.
 */
package com.brareto.utils_standard.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.brareto.architecture.base.AppContextHolder
import java.io.File

object UriUtils {
    /** The file behind a file: uri or a media-store content: uri. */
    @JvmStatic
    fun uri2File(uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            AppContextHolder.application.contentResolver
                .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                    if (it.moveToFirst() && !it.isNull(0)) return File(it.getString(0))
                }
        }
        return File(uri.path.orEmpty())
    }
}
