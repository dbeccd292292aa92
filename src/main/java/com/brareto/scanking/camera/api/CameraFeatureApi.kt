/*
 * Retrofit endpoint returning the full feature list as FeatureAllListBean groups wrapped in a
 * BaseBean.
 */
package com.brareto.scanking.camera.api

import com.brareto.scanking.camera.bean.FeatureAllListBean
import com.brareto.scanking.common.bean.BaseBean
import retrofit2.http.GET

interface CameraFeatureApi {

    @GET("config/featureAll")
    suspend fun fetchFeatureAll(): BaseBean<List<FeatureAllListBean>>
}
