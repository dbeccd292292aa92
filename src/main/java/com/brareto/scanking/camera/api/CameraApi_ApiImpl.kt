/*
 * Builds one CameraFeatureApi service lazily under a lock, and lets a ViewModel run suspend calls
 * on it through launchRequest in its own scope, with error and finally callbacks.
 */
package com.brareto.scanking.camera.api

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlin.LazyThreadSafetyMode

private val mCameraApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    ApiClientFactory.createService(CameraFeatureApi::class.java, Any::class.java)
}

fun getCameraApi() = getLazyCameraApi()

fun ViewModel.cameraApi(
    showErrorToast: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend CameraFeatureApi.() -> Unit
) = launchRequest(
    viewModelScope.coroutineContext,
    ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
    !showErrorToast,
    onError,
    onFinally,
) {
    call(getCameraApi())
}

private fun getLazyCameraApi(): CameraFeatureApi {
    return mCameraApi
}
