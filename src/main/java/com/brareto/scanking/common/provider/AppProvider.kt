/*
 * Provider contract for app-level hooks: a startup callback plus the app's channel and version
 * strings.
 */
package com.brareto.scanking.common.provider

import com.brareto.architecture.provider.Provider

interface AppProvider : Provider {

    /**
     * App启动时执行
     */
    fun onAppStart()
    
    /**
     * 返回app渠道
     */
    fun getAppChannel(): String

    /**
     * 返回app版本
     */
    fun getAppVersion():String

}
