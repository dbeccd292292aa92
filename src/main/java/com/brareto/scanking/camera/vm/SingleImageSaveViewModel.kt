/*
 * Sends a single captured image to the EditProvider and exposes saveEnabled for the bound view.
 * setFunctionBean stores the bean and also derives saveEnabled from it. sendImage, reached
 * directly or through editImage, resolves the provider cached in ProviderRegistry, creating it
 * under the registry lock on first use. It then passes one absolute path with a timestamped title.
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

class SingleImageSaveViewModel : BaseViewModel() {
    /**
     * Starts true, but each setFunctionBean call overwrites it.
     */
    val saveEnabled = MutableLiveData<Boolean>(true)
    private val functionBean = MutableLiveData<CameraFunctionListBean>()

    fun setFunctionBean(functionBean: CameraFunctionListBean?) {
        this.functionBean.value = functionBean
        // True only when haveGuide is exactly true. A null bean, or a null or false haveGuide,
        // gives false.
        this.saveEnabled.value = functionBean?.haveGuide == true
    }

    /**
     * Gives the same result as calling sendImage directly.
     */
    fun editImage(image: Uri) {
        sendImage(image)
    }

    fun sendImage(image: Uri) {
        // Look up the cached EditProvider, creating and initialising it on first use
        val p: EditProvider? = synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[EditProvider::class.java] as? EditProvider
            if (provider == null) {
                val clazz = ProviderRegistry.providerClasses[EditProvider::class.java]
                if (clazz != null) {
                    try {
                        // The final catch of Exception also covers a failed cast and any throw
                        // from init. Every failure path leaves provider null.
                        provider = clazz.newInstance() as EditProvider
                        ProviderRegistry.providers[EditProvider::class.java] = provider
                        provider.init(AppContextHolder.application.applicationContext)
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        provider = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        provider = null
                    }
                }
            }
            provider
        }
        // Skipped with no error when there is no provider. The array holds exactly one path. For
        // example, a bean named Receipt gives "Receipt" plus a space plus the formatted time, and
        // with no bean set the title starts with null.
        p?.editCameraFunction(
            functionBean.value,
            arrayOf<String>(UriUtils.uri2File(image).absolutePath),
            "${functionBean.value?.name} ${TimeUtils.formatMillis(System.currentTimeMillis())}"
        )
    }
}
