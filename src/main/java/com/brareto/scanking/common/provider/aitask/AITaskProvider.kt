package com.brareto.scanking.common.provider.aitask

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.provider.Provider

interface AITaskProvider : Provider {


    /**
     * 根据taskId和token获取任务信息
     *
     * @param lifecycleOwner LifecycleOwner
     * @param params String
     * @param imageUrl String
     */
    fun queryTask(
        lifecycleOwner: LifecycleOwner,
        params: String?,
        imageUrl: String
    )

    /**
     * 提交文档转化任务
     *
     * @param lifecycleOwner LifecycleOwner
     * @param params String
     * @param jpgList ArrayList<String> 图片列表
     * @param functionType AIDocFunctionType 转化任务的类型
     * @param imageNameExtension String
     */
    fun submitDocTask(
        lifecycleOwner: LifecycleOwner,
        params: String?,
        jpgList: ArrayList<String>,
        functionType: AIDocFunctionType,
        imageNameExtension: String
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
        params: String?,
        imageUrl: String,
        size: BmpSizeBean
    )


    val statusLiveData: MutableLiveData<String>

    /**
     * Reports through a callback instead of LiveData and takes no LifecycleOwner.
     */
    fun processFiles(
        imagePaths: ArrayList<String>,
        callback: (ArrayList<String>?) -> Unit
    )


    /**
     * Unlike submitDocTask, it takes a single imageUrl and a modelType.
     */
    fun submitImageTask(
        lifecycleOwner: LifecycleOwner,
        params: String?,
        modelType: String?,
        imageUrl: String
    )

}
