/*
 * Declares the Retrofit endpoints for AI tasks: getting upload credentials, submitting a task with
 * a raw request body, and reading a task's result by its id.
 */
package com.brareto.scanking.aitask.api

import com.brareto.scanking.aitask.bean.AITaskBean
import com.brareto.scanking.aitask.bean.AITaskResultBean
import com.brareto.scanking.aitask.bean.HsUpTokenBean
import com.brareto.scanking.common.bean.BaseBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AITaskApi {

    @POST("task/hs/uploadToken")
    suspend fun getUploadToken(): BaseBean<HsUpTokenBean?>

    @POST("task/submit")
    suspend fun submitTask(@Body body: RequestBody?): BaseBean<AITaskBean?>

    /**
     * The taskId argument is sent as the taskId query parameter.
     */
    @GET("task/info")
    suspend fun getTaskInfo(@Query("taskId") taskId: String): BaseBean<AITaskResultBean?>

}
