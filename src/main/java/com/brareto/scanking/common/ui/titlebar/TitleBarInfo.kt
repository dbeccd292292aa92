/*
 * Holds a title bar's fixed title plus LiveData for the right button's visibility, text and color
 * and for the sub-text color, so views can observe changes. Identity rests on the title alone.
 */
package com.brareto.scanking.common.ui.titlebar

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.brareto.architecture.base.AppContextHolder
import com.brareto.scanking.common.R

class TitleBarInfo(
    title: CharSequence,
) {
    /**
     * Starts with no value, so it reads null until something sets it.
     */
    val showRightButton = MutableLiveData<Boolean>()

    val title = title
    val rightButtonText = MutableLiveData<String>()
    /**
     * Reads AppContextHolder.application at construction, so that context must already be set.
     */
    val rightButtonColor = MutableLiveData<Int>().apply {
        value = ContextCompat.getColor(
            AppContextHolder.application, R.color.common_defaultTextColor
        )
    }
    /**
     * Also resolved from AppContextHolder.application at construction.
     */
    val subTextColor = MutableLiveData<Int>().apply {
        value = ContextCompat.getColor(AppContextHolder.application, R.color.common_subTextColor)
    }

    /**
     * Equality and hashCode use only title, so instances with different button state still compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleBarInfo) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "TitleBarInfo(title=$title)"
    }
}
