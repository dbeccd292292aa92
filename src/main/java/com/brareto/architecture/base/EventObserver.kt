package com.brareto.architecture.base

import androidx.lifecycle.Observer

/** Passes each event's content to onEvent once; an event already handled is skipped. */
class EventObserver(private val onEvent: (Any?) -> Unit) : Observer<ResultEvent<*>> {
    override fun onChanged(value: ResultEvent<*>) {
        if (!value.hasBeenHandled) onEvent(value.getContentIfNotHandled())
    }
}
