/*
 * Keeps process-wide mutable settings in companion-object fields, so every reader and writer
 * shares one copy with no synchronization; most flags are held as strings rather than booleans.
 */
package com.brareto.scanking.common.bean

class CompareBean {
    companion object{
        /**
         * Null until something assigns it, so readers must handle the null case.
         */
        var retainBean: DetainBean? = null
        //任务提交的数量限制配置
        var taskSubmitCountLimitConfigs = arrayListOf<TimesBean>()
        //提交任务的时间限制
        var taskSubmitTimeLimit = 0L
        var guideConfigPath: String? = ""
        var VipPaySuccess = 10502
        var firtpop = "0"
        var paybanner = ""
        var shareTopic = arrayListOf<String>()
        var subSelect = "0"
        var OAID = ""
        var manager = "0"
        var number="0"
        var needWater = false
        var needRefresh = false
        var VIPLocation = "0"
        var startAd = "2"
        var awardAd = "2"
        var newDrawAd = "2"
        var bannerAd = "2"
    }

}
