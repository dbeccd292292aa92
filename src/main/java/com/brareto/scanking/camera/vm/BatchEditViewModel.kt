/*
 * Collects captured images into a batch and hands their file paths to the EditProvider, along with
 * the function bean and a timestamped title. addImage grows imageList and moves currentImage.
 * sendImages resolves the provider from ProviderRegistry, sends the batch, and then clearBatch
 * resets both values to null. setFunctionBean should run before sending; otherwise the bean passed
 * on is null and the title starts with the text null. Every LiveData write goes through value, so
 * these calls belong on the main thread.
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

class BatchEditViewModel : BaseViewModel() {
    /**
     * The most recently added image. It is null before the first add and after clearBatch.
     */
    val currentImage = MutableLiveData<Uri>()
    val imageList: MutableLiveData<ArrayList<Uri>> = MutableLiveData()
    val batchEnabled = MutableLiveData<Boolean>(true)
    private val functionBean = MutableLiveData<CameraFunctionListBean>()

    /**
     * Both values become null, not empty, so the next addImage starts a fresh list.
     */
    fun clearBatch() {
        currentImage.value = null
        imageList.value = null
    }

    fun setFunctionBean(functionBean: CameraFunctionListBean?) {
        this.functionBean.value = functionBean
        // True only when haveGuide is exactly true. A null bean, or a null or false haveGuide,
        // gives false and replaces the initial true.
        this.batchEnabled.value = functionBean?.haveGuide == true
    }

    fun addImage(image: Uri) {
        currentImage.value = image
        // The stored list is changed in place and then assigned again so that observers are
        // notified. For example, two adds after a clear leave one new list of size 2.
        val list = imageList.value ?: ArrayList()
        list.add(image)
        imageList.value = list
    }

    /**
     * The default is read from imageList when the call is made. A null list returns at once, so
     * nothing is sent or cleared.
     */
    fun sendImages(list: List<Uri>? = imageList.value) {
        if (list == null) return
        // Look up the cached EditProvider, creating and initialising it on first use
        val p: EditProvider = synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[EditProvider::class.java] as? EditProvider
            if (provider == null) {
                val clazz = ProviderRegistry.providerClasses[EditProvider::class.java]
                if (clazz != null) {
                    try {
                        // Creation happens inside the registry lock, so callers that lock the same
                        // object do not each build their own instance.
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
                        // Covers the cast and init failures too. A null result returns before the
                        // send and keeps the batch.
                        e.printStackTrace()
                        provider = null
                    }
                }
            }
            provider
        } ?: return
        // Null entries are dropped, then each Uri becomes an absolute file path. For example, a
        // bean named Receipt gives the title "Receipt" plus a space plus the formatted time.
        p.editCameraFunction(
            functionBean.value,
            list.filterNotNull().map { UriUtils.uri2File(it).absolutePath }.toTypedArray(),
            "${functionBean.value?.name} ${TimeUtils.formatMillis(System.currentTimeMillis())}"
        )
        // Runs even when a caller-supplied list was sent, so the stored batch is discarded once
        // sent.
        clearBatch()
    }
}
