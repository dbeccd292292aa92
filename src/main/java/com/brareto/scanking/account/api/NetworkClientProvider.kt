package com.brareto.scanking.account.api

import com.google.gson.Gson
import com.brareto.architecture.network.NetConfig
import com.brareto.architecture.network.NetConfigProvider

import retrofit2.converter.gson.GsonConverterFactory

// Network configuration with Gson conversion and its own base URL
class NetworkClientProvider : NetConfigProvider {
    override fun provideConfig(): NetConfig {
        // Retrofit requires a base URL path to end in '/', so any path added here needs one.
        return NetConfig.Builder().addConverterFactory(GsonConverterFactory.create(Gson())).baseUrl("https://api.backend.example").build()
    }
}
