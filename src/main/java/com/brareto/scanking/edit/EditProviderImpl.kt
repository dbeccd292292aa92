/*
 * Routes edit requests to screens. Camera results open AIResultActivity or EditMainActivity. A
 * saved history entry is parsed from its JSON content and sent by its type string to the export,
 * office-save or AI-result screen. editHistory reports empty, unknown or failing input with a
 * toast instead of throwing.
 */
package com.brareto.scanking.edit

import android.content.Context
import androidx.core.os.bundleOf

import com.google.gson.Gson
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.manager.ActivityStack
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.edit.ui.act.AIResultActivity
import com.brareto.scanking.edit.ui.act.EditMainActivity
import com.brareto.scanking.edit.ui.act.ExportActivity
import com.brareto.scanking.edit.ui.act.OfficeSaveActivity
import com.brareto.utils_standard.util.ToastUtils

class EditProviderImpl : EditProvider {
    override fun init(context: Context) {
        super.init(context)
    }

    override fun openCameraFunction(
        filePath: String,
        title: String?,
        result: String?,
        funcType: CameraFunctionListBean?,
    ) {
        val bundle = bundleOf(
            "fileUrl" to filePath, "title" to title, "funcType" to funcType, "result" to result
        )
        // With no activity on ActivityStack the request is dropped silently. Otherwise the top
        // activity is the launching context.
        val activity = ActivityStack.getTopActivity()
        if (activity != null) {
            activity.startActivity(AIResultActivity::class.java, bundle)
        }
    }

    override fun editCameraFunction(
        bean: CameraFunctionListBean?,
        filesPath: Array<String>,
        title: String?,
    ) {
        EditMainActivity.start(bean, filesPath, title)
    }

    override fun editHistory(historyListBean: HistoryListBean) {
        val content = historyListBean.content
        // Null or empty content stops here with a toast, before Gson sees it.
        if (content.isNullOrEmpty()) {
            ToastUtils.show("内容为空")
            return
        }
        try {
            // Gson fills type from the JSON "type" field. If that field is absent, type stays null
            // despite its non-null declaration and matches no branch below.
            val historyContent = Gson().fromJson(content, HistoryContent::class.java)
            when {
                // Each condition compares type against the serverType of a CameraFunction entry,
                // and the first matching branch wins. Card and scan types open the export screen
                // with the whole history bean.
                historyContent.type == CameraFunction.SCAN_CARD.serverType || historyContent.type == CameraFunction.SCAN_SINGLE.serverType || historyContent.type == CameraFunction.SCAN_MULTI.serverType || historyContent.type == CameraFunction.SCAN_CARD_SUB_ID_CARD.serverType || historyContent.type == CameraFunction.SCAN_CARD_SUB_HOUSEHOLD_BOOK.serverType || historyContent.type == CameraFunction.SCAN_CARD_SUB_PASSPORT.serverType || historyContent.type == CameraFunction.SCAN_CARD_SUB_DRIVING_LICENSE.serverType || historyContent.type == CameraFunction.SCAN_CARD_SUB_VEHICLE_LICENSE.serverType || historyContent.type == CameraFunction.SCAN_CARD_SUB_BANK_CARD.serverType -> {
                    ExportActivity.startFromHistory(historyListBean)
                }

                // Word, Excel and text scan types reopen in the office save screen.
                historyContent.type == CameraFunction.SCAN_TO_WORD.serverType || historyContent.type == CameraFunction.SCAN_TO_EXCEL.serverType || historyContent.type == CameraFunction.SCAN_TO_TEXT.serverType -> {
                    OfficeSaveActivity.start(historyListBean)
                }

                // Measure, photo fix and counting types reuse AIResultActivity.
                historyContent.type == CameraFunction.AR_MEASURE.serverType || historyContent.type == CameraFunction.PHOTO_FIX.serverType || historyContent.type == CameraFunction.SCAN_COUNT.serverType || historyContent.type == CameraFunction.SCAN_COUNT_SUB_AI.serverType -> {
                    AIResultActivity.start(historyListBean)
                }

                else -> {
                    ToastUtils.show("不支持的草稿类型:${historyContent.type}")
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable also covers malformed JSON and errors raised while starting the
            // target screen.
            ToastUtils.show("草稿打开失败:${e.message}")
        }
    }
}
