/*
 * Photo result: the image Uri, with an optional bitmap and target view.
 */
package com.brareto.scanking.camera.bean

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

data class CameraTakePhotoEventBean(val imageUri: Uri, val imageBitmap: Bitmap? = null, val targetView: View? = null)
