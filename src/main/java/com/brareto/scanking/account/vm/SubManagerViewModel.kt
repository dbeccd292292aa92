/*
 * Loads and cancels the user's Alipay agreement through aiDrawLoginApi. getSubBean stores the
 * agreement in subBeanState, and cancelSub sends that agreement's number to the delete call, so
 * getSubBean should run first.
 */
package com.brareto.scanking.account.vm

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.ResultEvent
import com.brareto.architecture.base.ResultEvents
import com.brareto.scanking.account.R
import com.brareto.scanking.account.api.aiDrawLoginApi
import com.brareto.scanking.account.bean.SubManagerBean
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.ResourceUtils

class SubManagerViewModel : BaseViewModel() {

    val subBeanState = MutableLiveData<SubManagerBean>()

    val statusState = MutableLiveData<ResultEvent<*>>()

    /**
     * Null parts become empty strings, e.g. (null, "b") gives "-b".
     */
    fun joinWithDash(first: String?, second: String?) = first.orEmpty() + "-" + second.orEmpty()

    fun getSubBean() {
        aiDrawLoginApi {
            subBeanState.value = it.getAlipayAgreement().data
        }
    }

    fun cancelSub() {
        aiDrawLoginApi(onError = {
            ToastUtils.show(ResourceUtils.getString(R.string.account_sub_cancel_failed))
        }) {
            // Without a loaded agreement the delete call receives an empty number.
            it.deleteAlipayAgreement(subBeanState.value?.agreementNo.orEmpty())
            // Reached only if the delete call returns without throwing.
            statusState.value = ResultEvents.success()
        }
    }
}
