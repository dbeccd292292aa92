/*
 * Declares two navigation calls: opening the main page with a boolean flag, and opening a web page
 * from a url and title.
 */
package com.brareto.scanking.common.provider.main

import android.content.Context
import com.brareto.architecture.provider.Provider

/**
 * 拉起主页面的 provider 同时提供 开启内置浏览器的能力
 */
interface MainProvider : Provider {
    override fun init(context: Context) {
        super.init(context)
    }

    /**
     * 跳转主页面
     */
    fun toMainPage(needOpenPreSub: Boolean)

    fun toWebPage(url: String, title: String)
}
