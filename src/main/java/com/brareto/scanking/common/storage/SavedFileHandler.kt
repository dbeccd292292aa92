package com.brareto.scanking.common.storage

import android.app.Activity
import android.media.MediaScannerConnection

/** What follows a file saved into public storage: the media store is told of it, so other apps see it. */
object SavedFileHandler {
    fun onSaved(activity: Activity, path: String) {
        MediaScannerConnection.scanFile(activity.applicationContext, arrayOf(path), null, null)
    }
}
