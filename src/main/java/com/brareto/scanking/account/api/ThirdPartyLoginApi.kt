/*
 * Calls the WeChat and QQ OAuth services directly: absolute URLs make Retrofit ignore the base URL
 * of the creating configuration, and responses are parsed straight into beans without the BaseBean
 * wrapper.
 */
package com.brareto.scanking.account.api

import com.brareto.scanking.account.bean.QQUserInfoBean
import com.brareto.scanking.account.bean.WxAcessTokenBean
import com.brareto.scanking.account.bean.WxUserInfoBean

import retrofit2.http.GET
import retrofit2.http.Query

interface ThirdPartyLoginApi {

    /**
     * Exchanges the login code for the access token and openid that getWxUserInfo needs.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWxAccessToken(
        @Query("code") code: String,
        @Query("secret") secret: String,
        @Query("appid") appid: String,
        @Query("grant_type") grantType: String,
    ): WxAcessTokenBean

    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String,
    ): WxUserInfoBean

    @GET("https://graph.qq.com/user/get_user_info")
    suspend fun getQqUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openId: String,
        @Query("oauth_consumer_key") oauthConsumerKey: String,
    ): QQUserInfoBean
}
