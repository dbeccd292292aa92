package com.brareto.scanking.pay.api

import com.brareto.architecture.network.RequestParams
import com.brareto.scanking.common.bean.BaseBean
import com.brareto.scanking.common.provider.pay.NewProductListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {
    /** The products of one list: goodType 0 the purchase page, 1 the retention offers. */
    @GET("v4/aidraw/pay/products")
    suspend fun getNewProductList(
        @Query("goodType") goodType: Int,
        @Query("type") type: Int
    ): BaseBean<List<NewProductListBean>>

    /** Opens an order (productId, payType "alipay" or "wx", payItem); data is the order for the payment SDK. */
    @POST("v4/aidraw/pay/order")
    suspend fun createOrder(@Body params: RequestParams): BaseBean<String?>
}
