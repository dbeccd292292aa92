/*
 * Registers the CameraProviderImpl class name under the CameraProvider class name; any existing
 * entry for that key is replaced.
 */
package com.brareto.provider.generate

import com.brareto.architecture.provider.Provider
import java.util.HashMap

class ProviderRegister_module_camera : Provider {
    override fun register(map: HashMap<String, String?>) {
        map["com.brareto.scanking.common.provider.camera.CameraProvider"] =
            "com.brareto.scanking.camera.CameraProviderImpl"
    }
}
