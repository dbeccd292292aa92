/*
 * Contract for screens that show a loading dialog and set up through initView and loadData; the
 * dialog message defaults to a string resource.
 */
package com.brareto.architecture.base

import com.brareto.architecture.R
import com.brareto.utils_standard.util.ResourceUtils

/**
 * 加载框相关接口抽象
 */
interface LoadingView {

    fun getLayoutId(): Int

    /**
     * 设置加载框
     * @param isLoading 是否显示加载框
     * @param message 加载框显示的内容
     */
    fun setLoadingDialog(isLoading: Boolean, message: String = ResourceUtils.getString(R.string.base_loading))

    fun initView()

    fun loadData()
}
