/*
 * Collects the two sides of an ID card, portrait first and national emblem second, and sends them
 * to the edit provider once the second side arrives. The side LiveData is also the state of this
 * two-step flow: each image is stored as the front or the back according to the current side, and
 * then the side flips. Only storing a back image runs processImages, which gets the shared
 * EditProvider and passes it whichever stored images are non-null.
 */
package com.brareto.scanking.camera.vm

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.ui.widget.IDCardSide
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.TimeUtils
import com.zhihu.matisse.Utils.UriUtils

class IdCardViewModel : BaseViewModel() {
    /**
     * Starts on PORTRAIT, which means the next image is stored as the front.
     */
    val side = MutableLiveData(IDCardSide.PORTRAIT)

    private val frontImage = MutableLiveData<Uri>()
    private val backImage = MutableLiveData<Uri>()

    private val cameraFunction = MutableLiveData<CameraFunctionListBean?>()


    fun selectImages(list: List<Uri?>?) {
        if (list == null) return

        // A null first element ends the call, and so does an empty list.
        val uri1 = list.getOrNull(0) ?: return

        // With two or more images the flow restarts, so the first image becomes the front and the
        // second the back. For example, [a, b] stores a as the front, flips to NATIONAL_EMBLEM,
        // then stores b as the back and processes both. With a single image, the current side
        // decides where it goes.
        if (list.size >= 2) side.value = IDCardSide.PORTRAIT
        selectImage(uri1)

        // 第二幅图片仅仅在国徽面时才会添加
        if (side.value == IDCardSide.NATIONAL_EMBLEM) {
            val uri2 = list.getOrNull(1) ?: return
            selectImage(uri2)
        }
    }

    fun setCameraFunction(cameraFunction: CameraFunctionListBean?) {
        this.cameraFunction.value = cameraFunction
    }

    fun selectImage(image: Uri) {
        if (side.value == IDCardSide.NATIONAL_EMBLEM) {
            backImage.value = image

            processImages()
            // The front and back values are not cleared, so the next portrait image replaces the
            // front while the old back stays until a new one is stored.
            side.value = IDCardSide.PORTRAIT
        } else {
            side.value = IDCardSide.NATIONAL_EMBLEM
            frontImage.value = image
        }
    }

    fun processImages() {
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
                arrayOf<Uri?>(frontImage.value, backImage.value)
                    .filterNotNull()
                    .map { UriUtils.uri2File(it).absolutePath }
                    .toTypedArray(),
                "${function?.name}${TimeUtils.formatMillis(System.currentTimeMillis())}"
            )
        }
    }
}
