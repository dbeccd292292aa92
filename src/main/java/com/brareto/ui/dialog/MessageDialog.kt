package com.brareto.ui.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A message with a title and up to three buttons (ok, cancel, and an extra one), as the Builder
 * sets them; a button whose callback is not set is not shown.
 */
class MessageDialog(private val builder: Builder) {

    class Builder(val context: Context) {
        internal var title: CharSequence? = null
        internal var content: CharSequence? = null
        internal var cancelable = true
        internal var cancel: (() -> Unit)? = null
        internal var ok: (() -> Unit)? = null
        internal var extraText: CharSequence? = null
        internal var extra: (() -> Unit)? = null

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCancel(call: () -> Unit) = apply { cancel = call }
        fun setOk(call: () -> Unit) = apply { ok = call }
        fun setExtraButton(text: CharSequence, call: () -> Unit) = apply { extraText = text; extra = call }
    }

    fun show() {
        AlertDialog.Builder(builder.context).apply {
            setTitle(builder.title)
            setMessage(builder.content)
            setCancelable(builder.cancelable)
            builder.ok?.let { call -> setPositiveButton("确定") { _, _ -> call() } }
            builder.cancel?.let { call -> setNegativeButton("取消") { _, _ -> call() } }
            builder.extra?.let { call -> setNeutralButton(builder.extraText) { _, _ -> call() } }
        }.show()
    }
}
