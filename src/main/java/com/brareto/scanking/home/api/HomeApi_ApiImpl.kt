/*
 * Builds one HomeApi service on first use and runs HomeApi calls as coroutine jobs through
 * launchRequest.
 */
package com.brareto.scanking.home.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

// ==================== 便捷调用 ====================

private val homeApiLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClientFactory.createService(HomeApi::class.java, Any::class.java) }

/**
 * The synchronized lazy creates the service once, even under concurrent first calls.
 */
fun getHomeApi(): HomeApi = homeApiLazy.value

fun launchHomeApi(
    context: CoroutineContext = Dispatchers.Main,
    silent: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend HomeApi.() -> Unit
): Job = launchRequest(
    context = context,
    errorCodeExceptionSet = ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
    silentMode = silent,
    onError = onError,
    onFinally = onFinally
) {
    // The block runs with the shared service as receiver, by default on Main in silent mode.
    getHomeApi().call()
}
