package com.brareto.architecture.network

import android.util.Log
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Runs [block] (the requests of one job) in [context]. A failure goes to [onError], and is shown
 * as a toast unless [silentMode]; [onFinally] runs in every case. [errorCodeExceptionSet] names
 * the envelope codes that the provider's client turns into an [ApiException].
 */
fun launchRequest(
    context: CoroutineContext = Dispatchers.Main,
    errorCodeExceptionSet: Set<Int> = ApiClientFactory.getErrorCodeExceptionSet(Any::class.java),
    silentMode: Boolean = false,
    onError: (Throwable) -> Unit = {},
    onFinally: () -> Unit = {},
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(context).launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Log.w("launchRequest", "request failed", e)
        if (!silentMode) {
            val message = (if (e is ApiException) e.message else null) ?: e.toString()
            ToastUtils.show(message)
        }
        onError(e)
    } finally {
        onFinally()
    }
}
