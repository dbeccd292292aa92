package com.brareto.scanking.home.api

import com.brareto.scanking.common.bean.BaseBean
import com.brareto.scanking.home.bean.FeatureListRESP
import com.brareto.scanking.home.bean.HomeBannerBeanRESP
import retrofit2.http.GET
import retrofit2.http.Query

// ==================== 接口声明 ====================

/**
 * 首页 API 接口
 */
interface HomeApi {

    /**
     * 获取首页 Banner 列表
     * @param position 位置标识（Query），默认 "home"
     */
    @GET("config/banner")
    suspend fun getHomeBanners(
        @Query("position") position: String = "home"
    ): BaseBean<List<HomeBannerBeanRESP>>

    /**
     * 获取分类/功能图标列表
     */
    @GET("config/features")
    suspend fun getFeatures(): BaseBean<FeatureListRESP>

}
