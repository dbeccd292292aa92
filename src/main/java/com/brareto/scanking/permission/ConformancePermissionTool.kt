/*
 * Requests Android runtime permissions through RxPermissions, showing a confirmation dialog first
 * whenever no flag is stored under the given key. requestWithConfirm chooses between showing that
 * dialog and requesting at once; confirming the dialog calls requestAndroidPermission, and
 * cancelling reports onCancel. requestAndroidPermission reports success or failure through the
 * callback, and a grant writes true under the key in private preferences, so later calls with the
 * same key skip the dialog. Each request's subscription is disposed when the activity reaches
 * ON_DESTROY.
 */
package com.brareto.scanking.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.brareto.scanking.common.R
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.provider.permission.PermissionData
import com.brareto.scanking.common.provider.permission.PermissionResult
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.utils_standard.util.SpUtil
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer

/**
 * 携带文案确认弹框的权限请求帮助类
 */
class ConformancePermissionTool {

    private fun requestAndroidPermission(
        key: String,
        data: PermissionData,
        activity: FragmentActivity,
        callback: (result: PermissionResult) -> Unit
    ) {
        // RxPermissions is bound to this activity, so results arrive only while it is alive.
        val rxPermissions = RxPermissions(activity)
        // 处理权限结果的回调
        val permissionConsumer = Consumer<Permission> { permission ->
            if (permission.granted) {
                callback.invoke(PermissionResult.onSuccess())
                // The flag is written only on grant, so after a denial the next call with this key
                // shows the confirmation dialog again.
                SpUtil.getSp_private().put(key, true)
            } else {
                callback.invoke(PermissionResult.onFail())
            }
            // 权限被拒绝的时候，弹出提示
            if (!permission.granted) {
                ToastUtils.show(data.deniedContent)
            }
            // 权限被拒绝并且选择了不再提醒，会跳转到设置页
            if (!permission.granted && !permission.shouldShowRequestPermissionRationale) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.parse("package:" + activity.packageName)
                intent.data = uri
                activity.startActivity(intent)
            }
        }
        // 请求出错时打印异常
        val throwableConsumer = Consumer<Throwable> { throwable ->
            throwable.printStackTrace()
            callback.invoke(PermissionResult.onFail())
        }

        val permissions = data.permissions
        // requestEachCombined emits a single Permission for the whole list, which is granted only
        // if every listed permission is granted.
        val disposable = rxPermissions
            .requestEachCombined(*permissions.toTypedArray())
            .subscribe(permissionConsumer, throwableConsumer)

        // A new observer is added on each call and removes itself on ON_DESTROY after disposing
        // the subscription, so a result that arrives after destruction never reaches the callback.
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    activity.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * 携带文案请求权限
     */
    fun requestWithConfirm(
        activity: FragmentActivity,
        key: String,
        data: PermissionData,
        callback: (result: PermissionResult) -> Unit
    ) {
        // 首次请求权限携带文案弹框提醒
        if (!SpUtil.getSp_private().getBoolean(key, false)) {
            val confirmDialog = DoubleDialog.newInstance(
                data.title,
                data.content,
                data.sure,
                data.cancel
            )
            confirmDialog.setClickListener(object : DoubleDialog.ClickListener {
                override fun onConfirm() {
                    requestAndroidPermission(key, data, activity, callback)
                }

                override fun cancel() {
                    callback.invoke(PermissionResult.onCancel())
                }

            })
            val fm: FragmentManager = activity.supportFragmentManager
            // The tag is the dialog's class name, so any DoubleDialog added by this method
            // matches, whatever key or data it was made with.
            val fragment = fm.findFragmentByTag(confirmDialog.javaClass.simpleName)
            if (fragment != null && fragment is DoubleDialog) {
                // An existing dialog means one is already on screen; this call returns without
                // showing another, and its callback is never invoked.
                return
            } else {
                fm.beginTransaction().setCustomAnimations(
                    R.anim.common_anim_translate_bottom_in,
                    R.anim.common_anim_translate_bottom_out
                )
                    .add(confirmDialog, confirmDialog.javaClass.simpleName).commit()
            }
        } else {
            // The flag is set, so the request goes straight to the system prompt with no
            // confirmation dialog.
            requestAndroidPermission(key, data, activity, callback)
        }
    }

}
