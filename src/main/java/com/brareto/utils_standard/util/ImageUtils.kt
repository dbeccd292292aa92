package com.brareto.utils_standard.util

import android.graphics.Bitmap
import android.os.Environment
import java.io.File

object ImageUtils {
    /** Saves bitmap as a new picture in the public Pictures/<dirName> folder; the file, or null when it could not be written. */
    @JvmStatic
    fun saveToAlbum(bitmap: Bitmap, dirName: String, format: Bitmap.CompressFormat): File? {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName)
        val file = File(dir, "${System.currentTimeMillis()}.${format.name.lowercase()}")
        return file.takeIf { BitmapUtils.saveBitmap(bitmap, it.path, format) }
    }
}
