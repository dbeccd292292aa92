/*
 * Keeps a growing list of captured images and sends them to the EditProvider as file paths, with
 * the function bean and a timestamped title. addImage appends to imageList and moves currentImage.
 * sendImages resolves the provider cached in ProviderRegistry and sends only if one exists.
 * Afterwards imageList is replaced by an empty list rather than null, and currentImage keeps its
 * last value.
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

class MultiImageEditViewModel2 : BaseViewModel() {
    val currentImage = MutableLiveData<Uri>()
    val imageList: MutableLiveData<ArrayList<Uri>> = MutableLiveData()
    private val functionBean = MutableLiveData<CameraFunctionListBean>()

    /**
     * Only stores the bean; here it is read only when sending.
     */
    fun setFunctionBean(functionBean: CameraFunctionListBean?) {
        this.functionBean.value = functionBean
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
     * The default is read from imageList when the call is made. A null list returns with no send
     * and no reset.
     */
    fun sendImages(list: List<Uri>? = imageList.value) {
        if (list == null) return
        // Look up the cached EditProvider, creating and initialising it on first use
        val p: EditProvider? = synchronized(ProviderRegistry) {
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
        }
        // With no provider the send is skipped with no error, but the reset below still runs. The
        // title has no separator: a bean named Receipt gives Receipt followed directly by the
        // time.
        p?.editCameraFunction(
            functionBean.value,
            list.filterNotNull().map { UriUtils.uri2File(it).absolutePath }.toTypedArray(),
            "${functionBean.value?.name}${TimeUtils.formatMillis(System.currentTimeMillis())}"
        )
        // Kotlin == compares list contents, so a caller's list holding the same Uris in the same
        // order also empties the stored list. A list with different contents leaves the stored one
        // in place.
        if (list == imageList.value) {
            imageList.value = ArrayList()
        }
    }
}
