/*
 * Keeps the camera function chosen for a single-image capture and sends one captured image to the
 * edit provider. Call setCameraFunction first, because it also sets the enabled flag. editImage
 * then gets the shared EditProvider from ProviderRegistry and passes it the function, the image's
 * file path and a title with a timestamp. If no provider can be obtained, nothing is edited and
 * the caller is not told.
 */
package com.brareto.scanking.camera.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.TimeUtils
import com.zhihu.matisse.Utils.UriUtils

class CameraEditViewModel : BaseViewModel() {
    /**
     * Only true while the current function's haveGuide is exactly true, so a null function or any
     * other flag value turns it off.
     */
    val enabled = MutableLiveData(true)
    private val cameraFunction = MutableLiveData<CameraFunctionListBean?>()


    fun setCameraFunction(cameraFunction: CameraFunctionListBean?) {
        this.cameraFunction.value = cameraFunction
        this.enabled.value = cameraFunction?.haveGuide == true
    }

    /**
     * Does nothing beyond delegating, so both entry points behave the same.
     */
    fun editImage(image: Uri) {
        editImageWithProvider(image)
    }

    /**
     * 使用EditProvider进行图片编辑
     */
    fun editImageWithProvider(image: Uri) {
        // The lookup, creation and caching all run under a lock on the registry object, so two
        // callers cannot each build and initialise a separate provider.
        val editProvider = synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[EditProvider::class.java] as? EditProvider
            if (provider == null) {
                // 未缓存时按注册的实现类创建、缓存并初始化
                val providerClass = ProviderRegistry.providerClasses[EditProvider::class.java]
                if (providerClass != null) {
                    provider = try {
                        val instance = providerClass.newInstance() as EditProvider
                        ProviderRegistry.providers[EditProvider::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        // Every failure path yields null, which turns the edit step below into a
                        // no-op.
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            provider
        }
        editProvider?.let {
            val function = cameraFunction.value
            // The title is the function name, a space and the current time formatted by TimeUtils;
            // with no function set, the template writes null in place of the name.
            it.editCameraFunction(
                function,
                arrayOf(
                    UriUtils.uri2File(image).absolutePath
                ),
                "${function?.name} ${TimeUtils.formatMillis(System.currentTimeMillis())}"
            )
        }
    }

}
