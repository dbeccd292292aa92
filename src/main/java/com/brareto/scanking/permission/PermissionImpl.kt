/*
 * Implements PermissionProvider by running the request on the top activity from ActivityStack and
 * using the joined permission names as the "already asked" key.
 */
package com.brareto.scanking.permission

import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.permission.PermissionData
import com.brareto.scanking.common.provider.permission.PermissionProvider
import com.brareto.scanking.common.provider.permission.PermissionResult

class PermissionImpl : PermissionProvider {

    override fun requestPermission(data: PermissionData, callback: (result: PermissionResult) -> Unit) {
        val activity = ActivityStack.getTopActivity()
        // With no top activity the callback is never invoked.
        if (activity == null) {
            return
        }
        val tag = StringBuilder()
        //用权限组替代首次询问的标记
        for (permission in data.permissions) {
            // For ["A", "B"] this builds "A.B." and the trailing dot is removed below, giving
            // "A.B".
            tag.append(permission).append('.')
        }
        if (tag.length > 0) {
            tag.deleteCharAt(tag.length - 1)
        }
        // An empty permission list falls back to the current time, so the key differs on each call
        // and the dialog is always shown.
        val sharedTag = if (tag.isNotEmpty()) {
            tag.toString()
        } else {
            "${System.currentTimeMillis()}"
        }
        ConformancePermissionTool().requestWithConfirm(activity, sharedTag, data, callback)
    }
}
