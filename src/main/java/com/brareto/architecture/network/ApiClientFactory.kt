package com.brareto.architecture.network

import com.google.gson.JsonParser
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the Retrofit services of each provider key: a [NetConfigProvider] class, or `Any` for
 * the app's own backend.
 */
object ApiClientFactory {
    /**
     * JVM system property: when set (e.g. `-Dbackend.url=http://127.0.0.1:8080`), every request of
     * every client is sent to that host instead, path and query kept, the absolute third-party URLs
     * included. Unset, the real hosts are called.
     */
    const val BACKEND_URL_PROPERTY = "backend.url"

    /** The app's backend, the base of the services created with `Any` as their provider key. */
    private const val DEFAULT_BASE_URL = "https://api.backend.example/"

    /** The signed-in user's access token, sent to the app's backend; set by the app. */
    var accessTokenProvider: () -> String? = { null }

    /** The client every service is built on; it honours [BACKEND_URL_PROPERTY]. */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(Interceptor { chain ->
            val request = chain.request()
            val backend = System.getProperty(BACKEND_URL_PROPERTY)?.toHttpUrl()
                ?: return@Interceptor chain.proceed(request)
            chain.proceed(request.newBuilder().url(
                request.url.newBuilder().scheme(backend.scheme).host(backend.host).port(backend.port).build()
            ).build())
        }).build()
    }

    private val configs = HashMap<Class<*>, NetConfig>()

    fun <T> createService(service: Class<T>, providerClass: Class<*>): T {
        val config = getConfig(providerClass)
        val client = okHttpClient.newBuilder().apply {
            config.interceptors.forEach { addInterceptor(it) }
            if (config.errorCodeExceptionSet.isNotEmpty()) addInterceptor(Interceptor { chain ->
                val response = chain.proceed(chain.request())
                val body = response.peekBody(Long.MAX_VALUE).string()
                val envelope = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
                val code = envelope?.get("code")?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }
                if (code != null && code in config.errorCodeExceptionSet) {
                    response.close()
                    throw ApiException(code, envelope.get("msg")?.takeIf { it.isJsonPrimitive }?.asString)
                }
                response
            })
        }.build()
        return Retrofit.Builder().baseUrl(config.baseUrl).client(client)
            .apply { config.converterFactories.forEach { addConverterFactory(it) } }
            .build().create(service)
    }

    fun getErrorCodeExceptionSet(providerClass: Class<*>): Set<Int> =
        getConfig(providerClass).errorCodeExceptionSet

    private fun getConfig(providerClass: Class<*>): NetConfig = synchronized(configs) {
        configs.getOrPut(providerClass) {
            if (NetConfigProvider::class.java.isAssignableFrom(providerClass)) {
                (providerClass.getDeclaredConstructor().newInstance() as NetConfigProvider).provideConfig()
            } else {
                NetConfig.Builder()
                    .baseUrl(DEFAULT_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addInterceptor(Interceptor { chain ->
                        val token = accessTokenProvider()
                        chain.proceed(if (token.isNullOrEmpty()) chain.request()
                            else chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                    })
                    // The backend answers 401 when the access token is missing or no longer valid
                    .addErrorCode(401)
                    .build()
            }
        }
    }
}
