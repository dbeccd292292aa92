package com.brareto.architecture.network.sample;

import com.brareto.architecture.network.NetApi;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;

/** A service for NetApiProcessorTest: fetchConfigBy.kt beside it is what the processor writes for it. */
@NetApi
public interface ConfigApi {
    @GET("config/app")
    Call<JsonObject> fetchConfig();
}
