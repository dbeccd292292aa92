/*
 * Binds an ObservableArrayList to a BaseQuickAdapter so list changes become the matching
 * RecyclerView notifications, and adds debounced click setup and status-bar height sizing for
 * views. Click timing is delegated to ClickHelper.
 */
package com.brareto.architecture.extens

import android.view.View
import java.lang.ref.WeakReference
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brareto.utils_standard.util.ClickHelper
import com.brareto.utils_standard.util.ScreenHelper

/**
 * The callback holds the adapter weakly and removes itself from the list once the adapter is gone.
 */
fun <T> BaseQuickAdapter<T, *>.bindList(list: ObservableArrayList<T>) {
    val adapterRef = WeakReference(this)
    list.addOnListChangedCallback(object :
        ObservableList.OnListChangedCallback<ObservableArrayList<T>>() {
        private fun adapter(): BaseQuickAdapter<T, *>? {
            val adapter = adapterRef.get()
            // The check runs on each change event, so a collected adapter is unhooked only at the
            // next list change.
            if (adapter == null) list.removeOnListChangedCallback(this)
            return adapter
        }

        override fun onChanged(sender: ObservableArrayList<T>?) {
            adapter()?.notifyDataSetChanged()
        }

        override fun onItemRangeChanged(
            sender: ObservableArrayList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter()?.notifyItemRangeChanged(positionStart, itemCount)
        }

        override fun onItemRangeInserted(
            sender: ObservableArrayList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter()?.notifyItemRangeInserted(positionStart, itemCount)
        }

        override fun onItemRangeMoved(
            sender: ObservableArrayList<T>?,
            fromPosition: Int,
            toPosition: Int,
            itemCount: Int
        ) {
            adapter()?.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onItemRangeRemoved(
            sender: ObservableArrayList<T>?,
            positionStart: Int,
            itemCount: Int
        ) {
            adapter()?.notifyItemRangeRemoved(positionStart, itemCount)
        }

    })
}


/** 为任意 [View] 设置防抖点击（Kotlin） */
fun View.onDebouncedClick(debounceMs: Long = 300L, call: (View) -> Unit) {
    // prepareClick runs before the listener is set; calling setDebouncedClick alone skips this
    // preparation.
    prepareDebouncedClick()
    setDebouncedClick(debounceMs, call)
}

/** 为某个具体的 [View] 设置防抖点击 */
fun View.setDebouncedClick(debounceMs: Long = 300L, call: (View) -> Unit) {
    // Clicks reach call only through onDebouncingClick, with the window set by debounceMs, 300 ms
    // unless given.
    this.setOnClickListener(object : ClickHelper.DebouncingClickListener(true, debounceMs) {
        override fun onDebouncingClick(v: View) {
            // Passes the receiver view rather than v; for a listener set on this view they are the
            // same view.
            call(this@setDebouncedClick)
        }
    })
}

fun View.prepareDebouncedClick() {
    ClickHelper.prepareClick(this)
}

fun View.setHeightToStatusBar() {
    // The view must already have layout params, since lp is used without a null check; reassigning
    // them requests a new layout.
    val lp = this.layoutParams
    lp.height = ScreenHelper.getStatusBarHeight()
    this.layoutParams = lp
}
