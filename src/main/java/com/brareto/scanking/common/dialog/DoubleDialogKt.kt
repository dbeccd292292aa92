/*
 * Shows a DoubleDialog with a bottom slide animation and suspends until the dialog yields a
 * choice.
 */
@file:JvmName("DoubleDialogKt")

package com.brareto.scanking.common.dialog

import androidx.fragment.app.FragmentManager
import com.brareto.scanking.common.R
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun DoubleDialog.showAndWaitResult(manager: FragmentManager): Boolean? {
    // 显示Fragment
    manager.beginTransaction().setCustomAnimations(
        R.anim.common_anim_translate_bottom_in,
        R.anim.common_anim_translate_bottom_out
    ).add(this, this.javaClass.simpleName).commit()


    // 等待结果返回
    return runCatching {
        // Returns true or false from the buttons, or null after dismissing when the dialog is
        // destroyed unanswered or the caller's coroutine is cancelled.
        suspendCancellableCoroutine<Boolean> { continuation ->
            this.continuation = continuation
        }
    }.onFailure {
        // 出错或协程被取消时关闭弹窗
        this.dismissAllowingStateLoss()
    }.getOrNull()
}
