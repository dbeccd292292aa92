package com.brareto.scanking.pay.api

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.launchRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode

// Created once, on first use, with the default network configuration
private val mPayApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ApiClientFactory.createService(
        PayApi::class.java,
        Any::class.java
    )
}

fun getPayApi(): PayApi {
    return mPayApi
}

// Runs [onCall] on the API inside a request job; a failure goes to [onError] with the error as receiver
fun payApi(
    onError: Throwable.() -> Unit = {},
    onCall: suspend PayApi.() -> Unit
): Job {
    return launchRequest(Dispatchers.Main,
        ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
        true,
        { it.onError() }) {
        onCall(getPayApi())
    }
}
