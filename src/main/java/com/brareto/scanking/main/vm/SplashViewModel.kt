/*
 * Fetches remote configuration through requestMainApi and copies each field into the shared
 * CompareBean settings, passing the caller's callback as onFinally.
 */
package com.brareto.scanking.main.vm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brareto.scanking.common.bean.CompareBean
import com.brareto.scanking.common.bean.DetainBean
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.main.api.requestMainApi

class SplashViewModel : BaseViewModel() {

    fun getOtherConfig(call: ()->Unit) {
        requestMainApi(onFinally = call) {
            // When data is null, every field takes its default: empty strings, false, an empty
            // list, a null retainBean, "0" for subSelect, manager, number and VIPLocation, and "2"
            // for the four ad settings.
            fetchConfig().data.apply {
                CompareBean.guideConfigPath = this?.guideConfigPath ?: ""
                // True only for the exact string "1"; "0", null or any other value gives false.
                CompareBean.needWater = this?.needWater == "1"
                CompareBean.paybanner = this?.paybanner ?: ""
                // shareTopic holds a JSON array of strings, so ["a","b"] gives [a, b]; an empty or
                // malformed value yields an empty list instead of throwing.
                CompareBean.shareTopic = runCatching<ArrayList<String>?> {
                    this?.shareTopic?.takeIf { it.isNotEmpty() }?.let {
                        Gson().fromJson(it, object : TypeToken<ArrayList<String>>() {}.type)
                    }
                }.getOrNull() ?: arrayListOf()
                CompareBean.subSelect = this?.subSelect ?: "0"
                CompareBean.retainBean = runCatching<DetainBean?> {
                    this?.retainBean?.takeIf { it.isNotEmpty() }?.let {
                        Gson().fromJson(it, object : TypeToken<DetainBean>() {}.type)
                    }
                }.getOrNull()
                CompareBean.manager = this?.manager ?: "0"
                CompareBean.number = this?.number ?: "0"
                CompareBean.VIPLocation = this?.VIPLocation ?: "0"
                CompareBean.startAd = this?.startAd ?: "2"
                CompareBean.awardAd = this?.awardAd ?: "2"
                CompareBean.newDrawAd = this?.newDrawAd ?: "2"
                CompareBean.bannerAd = this?.bannerAd ?: "2"
            }
        }
    }
}
