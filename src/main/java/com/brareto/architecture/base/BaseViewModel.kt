/*
 * Holds LiveData streams of ResultEvent values for screens to observe;
 * LibFragment.attachBaseVMEvent reads baseEvents as loading-dialog signals.
 */
package com.brareto.architecture.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.HashMap

open class BaseViewModel : ViewModel() {

    private val liveDataMap = HashMap<String, MutableLiveData<ResultEvent<*>>>()

    val uiEvents = MutableLiveData<ResultEvent<*>>()
    val baseEvents = MutableLiveData<ResultEvent<*>>()

    companion object
}
