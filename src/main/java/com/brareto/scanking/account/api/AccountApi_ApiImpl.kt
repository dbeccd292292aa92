package com.brareto.scanking.account.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext

// Created once, on first use, with this module's own network configuration
private val mAccountApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Absolute URLs in ThirdPartyLoginApi bypass this provider's base URL, so only its converter
    // setup applies to these calls.
    ApiClientFactory.createService(
        ThirdPartyLoginApi::class.java,
        NetworkClientProvider::class.java
    )
}

fun getAccountApi(): ThirdPartyLoginApi {
    return mAccountApi
}

// Runs [call] on the API inside a request job with the given callbacks
fun accountApi(
    context: CoroutineContext = Dispatchers.Main,
    silentMode: Boolean = true,
    onError: ((Throwable) -> Unit) = {},
    onFinally: (() -> Unit) = {},
    call: suspend ThirdPartyLoginApi.() -> Unit
): Job {
    // The provider class must match the one passed to createApi above, so requests run with the
    // same configuration the client was built with.
    return launchRequest(context,
        ApiClientFactory.getErrorCodeExceptionSet(NetworkClientProvider::class.java),
        silentMode,
        onError,
        onFinally) {
        call(
            getAccountApi()
        )
    }
}
