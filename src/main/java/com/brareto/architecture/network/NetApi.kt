package com.brareto.architecture.network

import kotlinx.coroutines.Job
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Marks a Retrofit service interface: [NetApiProcessor] writes an `ApiClientFactory.<method>By`
 * function for each of its methods.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class NetApi

/** What a request built by [doLeakRequest] sees: the service made for the request's host. */
class LeakRequest<S>(private val server: S) {
    fun getServer(): S = server
}

/**
 * A request on service [S], not run yet: [requestNetApi] runs it against a host, the app's
 * backend when the host is null, or else a base URL such as `https://host/`.
 */
inline fun <reified S : Any> doLeakRequest(noinline block: suspend LeakRequest<S>.() -> Unit): suspend (String?) -> Unit =
    { host ->
        val server = if (host == null) ApiClientFactory.createService(S::class.java, Any::class.java)
        else Retrofit.Builder().baseUrl(host).client(ApiClientFactory.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build().create(S::class.java)
        LeakRequest(server).block()
    }

/** Runs [doLeakCall] against [host] through [launchRequest]; a failure is toasted when [showToast]. */
fun requestNetApi(
    host: String?,
    showToast: Boolean,
    doLeakCall: suspend (String?) -> Unit,
    onError: Throwable.() -> Unit,
    onFinally: () -> Unit
): Job = launchRequest(silentMode = !showToast, onError = onError, onFinally = onFinally) { doLeakCall(host) }
