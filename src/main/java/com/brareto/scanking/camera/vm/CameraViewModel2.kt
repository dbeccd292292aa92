/*
 * Holds the images captured in one camera session and hands them to the editor. addImage appends
 * to imageList and marks the newest as currentImage, and submitToEditor resolves the EditProvider
 * from ProviderRegistry, passes it the current function bean, the images' absolute file paths and
 * a generated title, then clears both image values. cameraEnabled is kept in step with
 * CameraSettings.showScanToWordGuide in both directions, and updateFunction resets it from the
 * chosen function. Every write uses LiveData.setValue, so callers must be on the main thread.
 */
package com.brareto.scanking.camera.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.CameraSettings
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.TimeUtils
import com.zhihu.matisse.Utils.UriUtils

class CameraViewModel2 : BaseViewModel() {
    private val cameraEnabled = MutableLiveData<Boolean>(true)

    private val imageList = MutableLiveData<ArrayList<Uri>>()
    private val currentImage =  MutableLiveData<Uri>()

    private val functionBean = MutableLiveData<CameraFunctionListBean>()
    fun clearImages() {
        currentImage.value = null
        imageList.value = null
    }

    fun getImageList(): MutableLiveData<ArrayList<Uri>> = imageList
    fun getCurrentImage(): MutableLiveData<Uri> = currentImage
    fun getCameraEnabled(): MutableLiveData<Boolean> = cameraEnabled
    fun updateFunction(functionBean: CameraFunctionListBean?) {
        this.functionBean.value = functionBean

        // True only when haveGuide is exactly true; a null bean or a null haveGuide gives false,
        // and the observer set up in init persists that value.
        cameraEnabled.value = (functionBean?.haveGuide == true)
    }


    init {
        cameraEnabled.value = CameraSettings.showScanToWordGuide
        // observeForever delivers the current value at once and then writes every later change
        // back to the setting, so updateFunction results are saved too.
        cameraEnabled.observeForever { CameraSettings.showScanToWordGuide = it }
    }

    fun addImage(image: Uri) {
        currentImage.value = image

        // The same list object is mutated and set again so observers fire; for example, calls with
        // a and then b give [a, b] with currentImage b.
        val cacheList = imageList.value ?: arrayListOf()
        cacheList.add(image)
        imageList.value = cacheList
    }

    fun submitToEditor(imageList: List<Uri>? = this.imageList.value) {
        // With no image list the method returns before reaching the editor or clearing any state.
        imageList ?: return

        // 取已创建的 EditProvider，没有则按注册的类创建并初始化
        val editProvider = synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[EditProvider::class.java] as? EditProvider
            if (provider == null) {
                val providerClass = ProviderRegistry.providerClasses[EditProvider::class.java]
                if (providerClass != null) {
                    provider = try {
                        val instance = providerClass.newInstance() as EditProvider
                        // The instance is cached before init, so if init throws it stays
                        // registered while this call still yields null.
                        ProviderRegistry.providers[EditProvider::class.java] = instance
                        instance.init(application.applicationContext)
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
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

        editProvider?.editCameraFunction(
            functionBean.value,
            imageList.filterNotNull().map { UriUtils.uri2File(it).absolutePath }.toTypedArray(),
            "${functionBean.value?.name} ${TimeUtils.formatMillis(System.currentTimeMillis())}"
        )

        // Runs even when no EditProvider could be obtained, so the images are dropped in that case
        // as well.
        clearImages()
    }
}
