package com.brareto.architecture.network

import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okio.BufferedSink

/**
 * A JSON request body built key by key, sent as a Retrofit @Body.
 */
class RequestParams : okhttp3.RequestBody() {
    private val params = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): RequestParams = apply { params[key] = value }

    override fun contentType(): MediaType = "application/json; charset=utf-8".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        sink.writeUtf8(Gson().toJson(params))
    }
}
