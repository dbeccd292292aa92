/*
 * Gives callers one shared MainApi service and a helper that launches a request coroutine. The
 * helper runs the caller's block with that service as its receiver and passes error handling
 * through to launchRequest.
 */
package com.brareto.scanking.main.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

fun getMainApi(): MainApi = mainApiHolder

/**
 * By default the request runs on the main dispatcher with a failure shown as a toast.
 */
fun requestMainApi(
    context: CoroutineContext = Dispatchers.Main,
    showErrorToast: Boolean = true,
    onError: Throwable.() -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend MainApi.() -> Unit
): Job = launchRequest(
    context = context,
    errorCodeExceptionSet = ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
    silentMode = !showErrorToast,
    onError = onError,
    onFinally = onFinally
) { call.invoke(getMainApi()) }

/**
 * Synchronized lazy creation builds the service once, even when it is first read from several
 * threads.
 */
private val mainApiHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ApiClientFactory.createService(MainApi::class.java, Any::class.java)
}
