package com.brareto.architecture.network

import okhttp3.Interceptor
import retrofit2.Converter

/**
 * How the clients of one provider key are built: base URL, converters, extra interceptors, and
 * the codes of the response envelope that end a request as an [ApiException].
 */
class NetConfig private constructor(
    val baseUrl: String,
    val converterFactories: List<Converter.Factory>,
    val interceptors: List<Interceptor>,
    val errorCodeExceptionSet: Set<Int>
) {
    class Builder {
        private var baseUrl = ""
        private val converterFactories = ArrayList<Converter.Factory>()
        private val interceptors = ArrayList<Interceptor>()
        private val errorCodeExceptionSet = HashSet<Int>()

        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        fun addConverterFactory(factory: Converter.Factory) = apply { converterFactories.add(factory) }

        fun addInterceptor(interceptor: Interceptor) = apply { interceptors.add(interceptor) }

        fun addErrorCode(code: Int) = apply { errorCodeExceptionSet.add(code) }

        fun build() = NetConfig(baseUrl, converterFactories, interceptors, errorCodeExceptionSet)
    }
}

/**
 * A module's own network configuration; its class is the provider key handed to [ApiClientFactory].
 */
interface NetConfigProvider {
    fun provideConfig(): NetConfig
}

/**
 * The server answered with an envelope whose code is in the provider's errorCodeExceptionSet.
 */
class ApiException(val code: Int, message: String?) : java.io.IOException(message)
