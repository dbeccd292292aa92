/*
 * Unit conversion helpers plus launch helpers for LibActivity and LibFragment. Permission requests
 * and activity launches store one callback on the LibActivity and then fire its launcher, so the
 * result reaches whichever callback was set last. The suspend variants wrap these callbacks and
 * resume the coroutine with the result.
 */
package com.brareto.architecture.extens

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.base.LibFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

fun dpToPx(dp: Int): Int {
    val scale = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds to nearest: at density 2.75, 10 dp gives 27.5 + 0.5 = 28
    // px.
    return (dp * scale + 0.5f).toInt()
}

fun dpToPxFloat(dp: Int): Float {
    val scale = Resources.getSystem().displayMetrics.density
    return (dp * scale)
}

fun spToPx(sp: Int): Int {
    // scaledDensity includes the user's font scale, so the result grows with the system text size.
    val scale = Resources.getSystem().displayMetrics.scaledDensity
    return (sp * scale + 0.5f).toInt()
}


fun LibActivity<*>.requestPermissions(
    permissions: Array<String>,
    callback: ((Map<String, Boolean>) -> Unit)?
) {
    this.setPermissionCallback(callback)
    this.permissionLauncher.launch(permissions)
}

/**
 * 协程形式请求权限
 */
suspend fun LibActivity<*>.requestPermissionsSuspend(permissions: Array<String>): Map<String, Boolean> {
    // Suspends until the permission callback runs, then returns its map of permission name to
    // granted flag.
    return suspendCoroutine { cont ->
        this.requestPermissions(permissions) { result ->
            cont.resume(result)
        }
    }
}

/**
 * 通过 ActivityResultLauncher 发起页面跳转，并在回调中处理结果
 *
 * @param activityClass 目标页面 Class
 * @param bundle 传递的参数
 * @param options 启动动画/可见性选项
 * @param callback 结果回调
 */
fun LibActivity<*>.startActivityForResult(
    activityClass: Class<*>,
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    callback: ((ActivityResult) -> Unit)? = null
) {
    val intent = Intent(this@startActivityForResult, activityClass)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    this.setActivityResultCallback(callback)
    this.activityResultLauncher.launch(intent, options)
}

/**
 * 通过 ActivityResultLauncher 发起页面跳转，并在回调中处理结果
 *
 * @param activityClass 目标页面 Class
 * @param bundle 传递的参数
 * @param options 启动动画/可见性选项
 * @param callback 结果回调
 */
fun LibFragment<*>.startActivityFromFragment(
    activityClass: Class<*>,
    bundle: Bundle? = null,
    options: ActivityOptionsCompat? = null,
    callback: ((ActivityResult) -> Unit)? = null
) {
    // Returns without launching or calling back when the fragment is not attached to an activity.
    val activity = this@startActivityFromFragment.activity ?: return
    if (activity is LibActivity<*>) {
        activity.startActivityForResult(activityClass, bundle, options, callback)
    } else {
        val intent = Intent(activity, activityClass)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
        // Without a LibActivity there is no result launcher, so the callback runs right after
        // starting, with RESULT_OK and no data, not when the target page returns.
        callback?.invoke(
            ActivityResult(
                Activity.RESULT_OK,
                null
            )
        )
    }
}

/**
 * 协程形式启动页面并等待返回结果
 */
suspend fun LibActivity<*>.awaitActivityResult(
    activityClass: Class<*>,
    options: ActivityOptionsCompat? = null,
    bundle: Bundle? = null,
): ActivityResult {
    return suspendCoroutine { cont ->
        this.startActivityForResult(activityClass, bundle, options) { result ->
            cont.resume(result)
        }
    }
}

/**
 * 启动页面；传入 finishCallback 时，从 LibActivity 发起并在目标页面返回后回调
 */
fun Activity.startActivity(
    activityClass: Class<*>,
    bundle: Bundle? = null,
    finishCallback: ((ActivityResult) -> Unit)? = null
) {
    // finishCallback is used only on a LibActivity; otherwise it is dropped and a plain start is
    // done.
    if (finishCallback != null && this is LibActivity<*>) {
        startActivityForResult(activityClass, bundle, null, finishCallback)
    } else {
        startActivity(Intent(this, activityClass).apply { bundle?.let { putExtras(it) } })
    }
}
