package com.brareto.scanking.common.provider.aitask

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.provider.Provider

interface AITaskProvider : Provider {


    /**
     * 根据taskId和token获取任务信息
     *
     * @param lifecycleOwner LifecycleOwner
     * @param taskId String
     * @param accessToken String
     */
    fun queryTask(
        lifecycleOwner: LifecycleOwner,
        taskId: String?,
        accessToken: String
    )

    /**
     * 提交文档转化任务
     *
     * @param lifecycleOwner LifecycleOwner
     * @param taskId String 任务id
     * @param jpgList ArrayList<String> 图片列表
     * @param functionType AIDocFunctionType 转化任务的类型
     * @param accessToken String
     */
    fun submitDocTask(
        lifecycleOwner: LifecycleOwner,
        taskId: String?,
        jpgList: ArrayList<String>,
        functionType: AIDocFunctionType,
        accessToken: String
    )

    /**
     *  取消进行中的任务
     */
    fun cancelTask()

    /**
     * Returns MutableLiveData, so callers can post values as well as observe them.
     */
    val resultLiveData: MutableLiveData<String>

    fun compressImage(
        lifecycleOwner: LifecycleOwner,
        taskId: String?,
        token: String,
        size: BmpSizeBean
    )


    val statusLiveData: MutableLiveData<String>

    /**
     * Reports through a callback instead of LiveData and takes no LifecycleOwner.
     */
    fun processFiles(
        taskIds: ArrayList<String>,
        callback: (ArrayList<String>?) -> Unit
    )


    /**
     * Unlike submitDocTask, jpgList is a single String here and a processId is required.
     */
    fun submitImageTask(
        lifecycleOwner: LifecycleOwner,
        taskId: String?,
        jpgList: String?,
        processId: String
    )

}
