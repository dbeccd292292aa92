/*
 * Declares the editing entry points another module implements: editing a saved history record, and
 * opening or editing a camera function from file paths, a title and a result.
 */
package com.brareto.scanking.common.provider.edit

import android.content.Context
import com.brareto.architecture.provider.Provider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.histroy.HistoryListBean

interface EditProvider : Provider {
    /**
     * The override only forwards to Provider's default init, so implementers inherit it unchanged.
     */
    override fun init(context: Context) {
        super.init(context)
    }

    fun editHistory(history: HistoryListBean)

    fun editCameraFunction(bean: CameraFunctionListBean?, filesPath: Array<String>, title: String?)

    fun openCameraFunction(filePath: String, title: String?, result: String?, funcType: CameraFunctionListBean?)

}
