package com.brareto.scanking.account.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

// Created once, on first use, with the default network configuration
private val mMineApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Uses the same Any::class.java provider key as UserApi.
    ApiClientFactory.createService(
        MessageApi::class.java,
        Any::class.java
    )
}

fun getMineApi(): MessageApi {
    return mMineApi
}

// Runs [call] on the API inside a request job with the given callbacks
fun mineApi(
    context: CoroutineContext = Dispatchers.Main,
    silentMode: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: (() -> Unit) = {},
    // Callers use the API both as the receiver and as the argument (it)
    call: suspend MessageApi.(MessageApi) -> Unit
): Job {
    // Must stay on the same provider key as createApi above.
    return launchRequest(context,
        ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
        silentMode,
        onError,
        onFinally) {
        call(
            getMineApi(), getMineApi()
        )
    }
}
