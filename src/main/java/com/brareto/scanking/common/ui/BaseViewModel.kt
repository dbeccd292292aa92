package com.brareto.scanking.common.ui

import androidx.lifecycle.MutableLiveData
import com.brareto.architecture.base.ResultEvent

/**
 * The app's view models. baseEvents shows or hides the loading dialog of the screen that attached
 * this model; any finish event closes that screen.
 */
open class BaseViewModel : com.brareto.architecture.base.BaseViewModel() {
    private val finishEvent = MutableLiveData<ResultEvent<*>>()

    fun finishEvent(): MutableLiveData<ResultEvent<*>> = finishEvent
}
