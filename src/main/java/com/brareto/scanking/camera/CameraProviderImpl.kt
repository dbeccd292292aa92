/*
 * Implements CameraProvider; its init only delegates to the interface's default.
 */
package com.brareto.scanking.camera

import android.content.Context
import com.brareto.scanking.common.provider.camera.CameraProvider

class CameraProviderImpl : CameraProvider {
    override fun init(context: Context) {
        super.init(context)
    }
}
