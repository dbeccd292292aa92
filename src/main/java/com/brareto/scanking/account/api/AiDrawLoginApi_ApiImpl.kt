package com.brareto.scanking.account.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

// Created once, on first use, with the default network configuration
private val mAiDrawLoginApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Any::class.java is the provider key here, and launchRequest below must pass the same key.
    ApiClientFactory.createService(
        UserApi::class.java,
        Any::class.java
    )
}

fun getAiDrawLoginApi(): UserApi {
    return mAiDrawLoginApi
}

// Runs [call] on the API inside a request job with the given callbacks
fun aiDrawLoginApi(
    context: CoroutineContext = Dispatchers.Main,
    silentMode: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: (() -> Unit) = {},
    // Callers use the API both as the receiver and as the argument (it)
    call: suspend UserApi.(UserApi) -> Unit
): Job {
    return launchRequest(context,
        ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
        silentMode,
        onError,
        onFinally) {
        // The client is fetched inside the block, so it is built when the first request runs, not
        // when this function is called.
        call(
            getAiDrawLoginApi(), getAiDrawLoginApi()
        )
    }
}
