/*
 * Retrofit service declaring a suspending GET of config/app that returns ConfigInfo wrapped in
 * BaseBean.
 */
package com.brareto.scanking.main.api

import com.brareto.scanking.common.bean.BaseBean
import com.brareto.scanking.main.bean.ConfigInfo
import retrofit2.http.GET

interface MainApi {
    @GET("config/app")
    suspend fun fetchConfig(): BaseBean<ConfigInfo>
}
