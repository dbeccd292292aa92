/*
 * Gives access to one shared, lazily built AITaskApi service, and to a helper that runs calls on
 * it inside launchRequest with error and finally callbacks.
 */
package com.brareto.scanking.aitask.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Synchronized lazy creation builds the service only once, even when several threads ask for it
 * first at the same moment.
 */
private val mAITaskApi: Lazy<AITaskApi> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ApiClientFactory.createService(AITaskApi::class.java, Any::class.java)
    }

fun aITaskApi(
    context: CoroutineContext = Dispatchers.Main,
    showError: Boolean = true,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    call: suspend AITaskApi.() -> Unit
): Job =
    launchRequest(context, ApiClientFactory.getErrorCodeExceptionSet(Any::class.java), !showError, onError, onFinally) {
        call.invoke(getAITaskApi())
    }

/** 获取 AITaskApi 实例 */
fun getAITaskApi(): AITaskApi = lazyAITaskApi()

private fun lazyAITaskApi(): AITaskApi = mAITaskApi.value
