/*
 * Hands the host, toast flag and error and finally callbacks to requestNetApi and returns its Job.
 * laucher gets a function that builds the fetchConfig call.
 */
package com.brareto.architecture.network.sample

import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.network.doLeakRequest
import com.brareto.architecture.network.requestNetApi
import com.google.gson.JsonObject
import kotlin.Boolean
import kotlin.String
import kotlin.Throwable
import kotlin.Unit
import kotlinx.coroutines.Job
import retrofit2.Call

public fun ApiClientFactory.fetchConfigBy(
  hostName: String?,
  showToast: Boolean = true,
  onError: Throwable.() -> Unit = {},
  onFinally: () -> Unit = {},
  laucher: suspend (() -> Call<JsonObject>) -> Unit,
): Job = requestNetApi(
    host = hostName,
    showToast = showToast,
    doLeakCall = doLeakRequest<ConfigApi> {
       // The Call is only built when laucher invokes the function it is given; the test awaits it
       // there.
       laucher {
           return@laucher getServer().fetchConfig()
       }
    },
    onError = onError,
    onFinally = onFinally
)
