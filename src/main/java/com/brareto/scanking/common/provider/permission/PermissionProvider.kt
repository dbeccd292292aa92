package com.brareto.scanking.common.provider.permission

import com.brareto.architecture.provider.Provider
import com.brareto.scanking.common.R
import com.brareto.utils_standard.util.ResourceUtils

interface PermissionProvider : Provider {
    /** Asks for data.permissions, first explaining why (title, content) in a confirm dialog. */
    fun requestPermission(data: PermissionData, callback: (result: PermissionResult) -> Unit)
}

/** deniedContent is shown when the user refuses. */
data class PermissionData(
    val title: String = ResourceUtils.getString(R.string.common_permission_title),
    val content: String = "",
    val sure: String = ResourceUtils.getString(R.string.common_confirm),
    val cancel: String = ResourceUtils.getString(R.string.common_cancel),
    val deniedContent: String = "",
    val permissions: ArrayList<String> = arrayListOf(),
)

enum class PermissionResult {
    SUCCESS, FAIL, CANCEL;

    companion object {
        fun onSuccess() = SUCCESS
        fun onFail() = FAIL
        fun onCancel() = CANCEL
    }
}
