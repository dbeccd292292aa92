/*
 * Collects captured images in a list and sends them to the edit provider as one batch. addImage
 * appends to the single ArrayList held by imageList and records the newest image in selectedImage.
 * editImages gets the shared EditProvider and passes it the function, the file paths and a title
 * with a timestamp. It then empties imageList when the list it edited matches the stored contents.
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

class ImageBatchViewModel : BaseViewModel() {
    val selectedImage = MutableLiveData<Uri>()
    val imageList = MutableLiveData<ArrayList<Uri>>()

    private val cameraFunction = MutableLiveData<CameraFunctionListBean?>()

    fun setCameraFunction(cameraFunction: CameraFunctionListBean?) {
        this.cameraFunction.value = cameraFunction
    }

    fun addImage(image: Uri) {
        selectedImage.value = image
        // The same ArrayList is changed in place and set again so observers are notified; setValue
        // must be called on the main thread.
        val list = imageList.value ?: ArrayList()
        list.add(image)
        imageList.value = list
    }

    /**
     * Defaults to the collected list; a caller may pass any other list to edit it without changing
     * the stored one.
     */
    fun editImages(list: List<Uri>? = imageList.value) {
        if (list == null) return
        // 使用EditProvider进行图片编辑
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
            it.editCameraFunction(
                function,
                list.filterNotNull().map { UriUtils.uri2File(it).absolutePath }
                    .toTypedArray(),
                "${function?.name}${TimeUtils.formatMillis(System.currentTimeMillis())}"
            )
        }

        // Kotlin == compares contents, so an equal list passed in explicitly also clears the
        // stored one. The reset happens even when no provider was found, and selectedImage keeps
        // its value.
        if (list == imageList.getValue()) imageList.value = ArrayList()
    }
}
