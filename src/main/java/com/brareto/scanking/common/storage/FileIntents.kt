package com.brareto.scanking.common.storage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.brareto.utils_standard.util.FileUtils
import java.io.File

/** Hands the app's files to other apps through its file provider (edit.MyProvider). */
object FileIntents {
    private fun uriOf(activity: Activity, path: String): Uri =
        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", File(path))

    private fun mimeOf(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(path).lowercase()) ?: "*/*"

    /** Opens the chooser to send the files (one: ACTION_SEND, more: ACTION_SEND_MULTIPLE). */
    fun share(activity: Activity, paths: List<String>) {
        if (paths.isEmpty()) return
        val uris = ArrayList(paths.map { uriOf(activity, it) })
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = if (paths.all { mimeOf(it) == mimeOf(paths[0]) }) mimeOf(paths[0]) else "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the file in an app that views its type. */
    fun open(activity: Activity, path: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uriOf(activity, path), mimeOf(path))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
