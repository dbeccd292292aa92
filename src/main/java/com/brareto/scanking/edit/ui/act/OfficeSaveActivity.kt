/*
 * Shows a scan result either as scrolling plain text or as a document rendered in a WebView, and
 * lets the user copy, download, rename or delete it. The screen is opened either with a stored
 * history record or with the arguments of a fresh scan. In the fresh-scan case, initData saves a
 * new history record in the background and reports a stats event. initData fills currentUrl and
 * serverType, and together these decide both what is displayed and what the export button does.
 * historyBean is the shared record that rename and delete act on; providers are fetched through
 * ProviderRegistry and created the first time they are used.
 */
package com.brareto.scanking.edit.ui.act

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.webkit.WebSettings
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.onDebouncedClick
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.startActivityForResult
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.Provider
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.dialog.showAndWaitResult
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.storage.SavedFileHandler
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.utils.download.DownloadManager
import com.brareto.scanking.edit.HistoryContent
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditActivityOfficeSaveBinding
import com.brareto.scanking.edit.ui.dialog.ExportMoreDialog
import com.brareto.scanking.edit.ui.dialog.InputDialog
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ToastUtils
import java.io.File
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfficeSaveActivity : BaseActivity<EditActivityOfficeSaveBinding>() {

    /**
     * Record that rename and delete operate on. It is set from the history argument, or by
     * saveHistory once the provider has returned an id. While it is null, both actions do nothing.
     */
    private var historyBean: HistoryListBean? = null
    /**
     * In text mode this holds the recognized text itself, which is shown in contentText. Otherwise
     * it holds the document URL that is loaded into the viewer and downloaded by saveDoc.
     */
    private var currentUrl: String? = null
    /**
     * On a fresh scan this initial value stays in place unless both funcType and its function's
     * serverType are non-null.
     */
    private var serverType = "5"
    private val bmpPath: String? by stringArg()
    private val fileUrl: String? by stringArg()
    private val title: String? by stringArg()
    private val funcType: CameraFunctionListBean? by parcelableArg()
    private val history: HistoryListBean? by parcelableArg()

    override fun getLayoutId(): Int = R.layout.edit_activity_office_save

    /**
     * 取出已注册的 Provider 实现，首次使用时创建并初始化
     */
    private inline fun <reified T : Provider> findProvider(): T? {
        // Locking on the registry stops two threads from each creating the same provider.
        // saveHistory and updateHistory call this from Dispatchers.IO while initData calls it on
        // the main thread.
        synchronized(ProviderRegistry) {
            var provider = ProviderRegistry.providers[T::class.java] as? T
            if (provider == null) {
                // This is consulted only when no cached instance exists. The registered
                // implementation class is instantiated reflectively and cached before init is
                // called with the application context.
                val clazz = ProviderRegistry.providerClasses[T::class.java]
                if (clazz != null) {
                    provider = try {
                        val instance = clazz.newInstance() as T
                        ProviderRegistry.providers[T::class.java] = instance
                        instance.init(AppContextHolder.application.applicationContext)
                        instance
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
            return provider
        }
    }

    /**
     * Used where a missing provider must be an error (delete, stats) rather than a silent skip.
     */
    private inline fun <reified T : Provider> requireProvider(): T =
        findProvider<T>()
            ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")

    /**
     * 复制文本
     */
    private fun copyText() {
        // The text copied is whatever contentText shows, which in text mode is currentUrl.
        val clipboardManager =
            AppContextHolder.application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                "OfficeText",
                binding.contentText.text.toString()
            )
        )
        ToastUtils.show("文本已复制")
    }

    /**
     * 删除文档
     */
    private fun deleteDoc() {
        // The coroutine suspends until the dialog answers. Comparing with true treats a null
        // result, as from a dismissal, the same as cancel.
        lifecycleScope.launchWhenCreated {
            val isDelete = DoubleDialog.newInstance("提示", "确认删除整个文档？", "确认", "取消")
                .showAndWaitResult(supportFragmentManager)
            if (isDelete == true) {
                // Nothing happens if the background save has not finished or has failed.
                historyBean?.also {
                    requireProvider<HistoryProvider>().removeHistory(it)
                    // Removes the cover image the record points to, which is either the copied
                    // history image or the original bitmap path.
                    FileUtils.delete(it.imageUrl)
                    ToastUtils.show("已删除")
                    finish()
                }
            }
        }
    }

    /**
     * 保存文件
     */
    private fun saveDoc() {
        // The target path is the download directory, a separator and the name taken from
        // currentUrl; for a name of report.docx the file lands at <download dir>/report.docx.
        val name = FileUtils.fileNameFromUrl(currentUrl)
        val savePath =
            StoragePaths.getScannerDownloadDir().absolutePath + File.separator + name
        val tasks = arrayListOf<DownloadManager.DownloadTask>()
        tasks.add(DownloadManager.DownloadTask().withUrl(currentUrl).withFilePath(savePath))
        // The download list holds a single task. On success, the saved path is handed to
        // SavedFileHandler before the toast reports it.
        DownloadManager(this@OfficeSaveActivity).downloadWithDialog(
            tasks,
            object : DownloadManager.DownloadListener() {
                override fun onComplete() {
                    SavedFileHandler.onSaved(this@OfficeSaveActivity, savePath)
                    ToastUtils.show("文档保存成功，保存路径为:$savePath")
                }

                override fun onError() {
                    ToastUtils.show("文档保存失败")
                    // The base listener's error handling still runs after this toast.
                    super.onError()
                }
            })
    }

    /**
     * 公共设置
     */
    private fun initWebSettings() {
        // The viewer is a remote page, so JavaScript and DOM storage are switched on. Wide
        // viewport plus overview mode make the page open fitted to the screen width.
        binding.webContent.settings.apply {
            builtInZoomControls = true
            defaultFontSize = 16
            //隐藏原生的缩放控件
            displayZoomControls = false
            //支持缩放
            setSupportZoom(true)
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "UTF-8"
            javaScriptEnabled = true
            blockNetworkImage = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            useWideViewPort = true
            cacheMode=WebSettings.LOAD_DEFAULT
        }

    }

    /**
     * 显示更多弹窗
     */
    private fun showMoreDialog() {
        ExportMoreDialog {
            // Every other action from the dialog is ignored.
            when (it) {
                ExportMoreDialog.Action.Rename -> showRenameDialog()
                ExportMoreDialog.Action.DeleteDoc -> deleteDoc()
                else -> {
                }
            }
        }.show(supportFragmentManager, "more")
    }

    /**
     * 显示重命名弹窗
     */
    private fun showRenameDialog() {
        // The input is prefilled with the current title. Confirming changes the title bar at once
        // and persists the new name through updateHistory.
        InputDialog()
            .setTitle("重命名")
            .setHint("请输入文件名")
            .setText(binding.titleBar.tvTitle.text.toString())
            .setLeftButton("取消") {}
            .setRightButton("确认") { title ->
                binding.titleBar.tvTitle.text = title
                // If historyBean is still null, the rename changes only the screen and is not
                // stored.
                lifecycleScope.launchWhenCreated { updateHistory(title) }
            }
            .showDialog(supportFragmentManager)
    }

    private fun saveHistory(coverUrl: String?, title: String?, fileUrl: String?, funcType: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val coverPath =
                StoragePaths.getHistoryImageDir().toString() + FileUtils.fileNameFromUrl(coverUrl)
            // Once the cover is copied under the same name into history, the image directory is
            // cleared and the history path is stored instead of the original.
            val url = if (FileUtils.copy(coverUrl, coverPath) && FileUtils.isSameName(coverUrl, coverPath)) {
                FileUtils.clearDir(StoragePaths.getImageDir())
                coverPath
            } else {
                coverUrl
            }
            // initData later parses this back: type becomes serverType and content becomes
            // currentUrl.
            val content = Gson().toJson(HistoryContent(funcType, fileUrl))
            val bean = HistoryListBean(
                title,
                url,
                content
            )
            try {
                // If the provider is missing, id is null and historyBean is still built, just
                // without an id.
                val id = findProvider<HistoryProvider>()
                    ?.saveHistory(bean)
                historyBean = HistoryListBean(title, url, content, id = id)
                // A recreated screen reopens this record instead of saving it again.
                intent.putExtra("history", historyBean)
            } catch (t: Throwable) {
                // After a failure historyBean stays null, so delete and rename become no-ops.
                ToastUtils.show("历史保存失败！")
            }
        }
    }

    /**
     * Only the title changes; imageUrl and id are kept. The content JSON is round-tripped through
     * HistoryContent before it is stored.
     */
    suspend fun updateHistory(title: String?) {
        withContext(Dispatchers.IO) {
            historyBean?.also {
                val content = Gson().toJson(Gson().fromJson(it.content, HistoryContent::class.java))
                val bean = HistoryListBean(
                    title,
                    it.imageUrl,
                    content,
                    id = it.id
                )
                findProvider<HistoryProvider>()
                    ?.updateHistory(bean)
            }
        }
    }

    override fun initData() {
        //历史记录
        if (history != null) {
            // The record supplies the title, and its content JSON supplies currentUrl and
            // serverType.
            historyBean = history
            historyBean?.run {
                binding.titleBar.tvTitle.text = title
                try {
                    val bean = Gson().fromJson(content, HistoryContent::class.java)
                    currentUrl = bean.content
                    serverType = bean.type
                } catch (t: Throwable) {
                    // A record that cannot be parsed closes the screen, and the return skips the
                    // display step below.
                    ToastUtils.show("草稿解析异常")
                    finish()
                    return
                }
            }
        } else {
            // History is saved and the mode is set only when funcType and its function's
            // serverType are both present. The stats event below is sent either way.
            funcType?.also {
                it.function?.serverType?.also {
                    saveHistory(bmpPath, title, fileUrl, it)
                    currentUrl = fileUrl
                    serverType = it
                }
            }
            val map = HashMap<String, Any>()
            // A null funcType produces the string "null" here, not a missing entry.
            map["name"] = funcType?.name.toString()
            map["usertype"] = if (UserInfoPreferences.isVip()) {
                "会员"
            } else {
                "用户"
            }
            requireProvider<StatsProvider>()
                .uploadMapMessage(application, "scanner_success", map)
        }

        when (serverType) {
            // In text mode currentUrl is the text itself. It is shown in a scrollable TextView and
            // the export button is relabelled for copying.
            CameraFunction.SCAN_TO_TEXT.serverType -> {
                binding.contentText.visibility = View.VISIBLE
                binding.contentText.text = currentUrl
                binding.contentText.movementMethod = ScrollingMovementMethod.getInstance()
                binding.tvExport.text = "复制文字"
            }
            else -> {
                currentUrl?.also {
                    // The address is URL-encoded into the viewer's src parameter; for example, a
                    // space becomes + and / becomes %2F. Nothing loads when currentUrl is null.
                    binding.webContent.loadUrl("https://view.officeapps.live.com/op/embed.aspx?src=" + URLEncoder.encode(it, "UTF-8"))
                }
            }
        }
    }

    override fun initView() {
        // The title comes from the launch argument; initData sets it again from a history record
        // when one is given.
        binding.titleBar.tvTitle.text = title
        binding.titleBar.btnBack.onDebouncedClick {
            finish()
        }
        binding.titleBar.btnMore.onDebouncedClick {
            showMoreDialog()
        }
        initWebSettings()
        binding.tvExport.onDebouncedClick {
            // serverType is read at click time, so the button follows whatever initData has set.
            when (serverType) {
                CameraFunction.SCAN_TO_TEXT.serverType -> {
                    copyText()
                }
                else -> {
                    saveDoc()
                }
            }
        }
    }

    companion object {
        fun start(historyListBean: HistoryListBean) {
            val bundle = bundleOf("history" to historyListBean)
            // The record is passed under the "history" key. Nothing is launched if there is no top
            // activity.
            ActivityStack.getTopActivity()?.startActivityForResult(
                OfficeSaveActivity::class.java,
                bundle
            )
        }
    }
}
