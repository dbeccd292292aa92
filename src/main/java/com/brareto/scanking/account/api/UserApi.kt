/*
 * Backend account calls (login, account close, profile, banners, Alipay agreement lookup and
 * removal), each returning BaseBean; aiDrawLoginApi creates it with the default configuration, so
 * relative paths resolve against that base URL.
 */
package com.brareto.scanking.account.api

import com.brareto.scanking.account.bean.SubManagerBean
import com.brareto.scanking.account.bean.VIPBannerBean
import com.brareto.scanking.common.bean.BaseBean
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserInfo

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    /**
     * Form-encoded login where every parameter is a non-null String or Int, so each field is
     * always sent and callers must fill fields unrelated to the chosen loginType.
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("loginType") loginType: Int,
        @Field("deviceId") deviceId: String,
        @Field("openId") openId: String,
        @Field("deviceInfo") deviceInfo: String,

        @Field("name") name: String,
        @Field("image") image: String,
        @Field("gender") gender: String,
        @Field("city") city: String,
        @Field("afid") afid: String,

        // phone
        @Field("phone") phone: String,
        @Field("code") code: String,

        //email
        @Field("email") email: String,


        @Field("password") password: String
    ): BaseBean<LoginInfoRESP>

    /**
     * The leading slash resolves from the host root, dropping any path segment of the base URL,
     * unlike the other relative paths.
     */
    @POST("/user/close")
    suspend fun logout(): BaseBean<*>

    @GET("user/mine")
    suspend fun getUserInfo(): BaseBean<UserInfo>

    @GET("config/banner")
    suspend fun getBanners(@Query("position") position: String): BaseBean<List<VIPBannerBean>>

    @GET("v4/aidraw/pay/ali/agreement")
    suspend fun getAlipayAgreement(): BaseBean<SubManagerBean>

    @FormUrlEncoded
    @POST("v4/aidraw/pay/ali/agreementDel")
    suspend fun deleteAlipayAgreement(@Field("agreementNo") agreementNo: String): BaseBean<*>

}
