/*
 * Collects captured images into a batch and sends their paths to the EditProvider, while mirroring
 * batchEnabled into CameraSettings.showScanToExcelGuide. The init block loads the stored setting
 * and registers an observer that writes every later value back. Because of that observer, the
 * result set by setFunctionBean is persisted as well. addImage grows imageList and moves
 * currentImage. sendImages resolves the provider, sends the batch, and then clearBatch resets both
 * values to null.
 */
package com.brareto.scanking.camera.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.CameraSettings
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.TimeUtils
import com.zhihu.matisse.Utils.UriUtils

class SyncedBatchEditViewModel : BaseViewModel() {
    val currentImage = MutableLiveData<Uri>()
    val imageList: MutableLiveData<ArrayList<Uri>> = MutableLiveData()
    val batchEnabled = MutableLiveData<Boolean>(true)
    private val functionBean = MutableLiveData<CameraFunctionListBean>()

    init {
        // Start from the stored setting and write every change back to it
        batchEnabled.value = CameraSettings.showScanToExcelGuide
        // observeForever needs no lifecycle owner, so this observer receives every change for as
        // long as it stays registered. It is added after the initial assignment, and LiveData
        // delivers the current value to a new observer, so the loaded value is written back once
        // at the start.
        batchEnabled.observeForever {
            CameraSettings.showScanToExcelGuide = it
        }
    }

    fun clearBatch() {
        // Both values become null, not empty, so the next addImage starts a fresh list.
        currentImage.value = null
        imageList.value = null
    }

    fun setFunctionBean(functionBean: CameraFunctionListBean?) {
        this.functionBean.value = functionBean
        // Replaces the value loaded from settings. For example, a bean with haveGuide false sets
        // this to false, and the observer stores false in CameraSettings.
        this.batchEnabled.value = functionBean?.haveGuide == true
    }

    fun addImage(image: Uri) {
        currentImage.value = image
        // The same list instance is changed in place and assigned again so observers fire; a fresh
        // list is built only while the value is null.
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
        } ?: return
        // Null entries are dropped before each Uri becomes an absolute path. The title puts a
        // space between the bean name and the formatted time.
        p.editCameraFunction(
            functionBean.value,
            list.filterNotNull().map { UriUtils.uri2File(it).absolutePath }.toTypedArray(),
            "${functionBean.value?.name} ${TimeUtils.formatMillis(System.currentTimeMillis())}"
        )
        // Clears even if a different list was passed in.
        clearBatch()
    }
}
