/*
 * Base handler that passes messages to handleActivityMessage only while its activity is still
 * reachable through the weak reference and is neither finishing nor destroyed.
 */
package com.brareto.scanking.common

import android.app.Activity
import android.os.Message
import java.lang.ref.WeakReference

open class ActivityHandler(activity: Activity) : SafeHandler() {
    //WeakReference：避免handler强引用activity
    protected var activity: WeakReference<Activity>? = WeakReference(activity)
        private set

    override fun handleMessage(msg: Message) {
        obtainMessage()
        activity?.get()?.apply {
            if (!isDestroyed && !isFinishing) handleActivityMessage(msg)
        }
    }

    open fun handleActivityMessage(msg: Message) {
    }
}
