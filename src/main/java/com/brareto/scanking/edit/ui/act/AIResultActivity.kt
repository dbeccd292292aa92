/*
 * Shows the result of an AI camera function and stores it as a history draft. initData takes one
 * of two paths: with a history bean it reads the saved JSON content back, and without one it calls
 * saveHistory to copy the files into history storage and record a draft, then reports a stats
 * event. Both paths fill coverUrl, currentResult and currentFuncType, which then pick the view
 * that draws the bitmap. saveImage reads those same fields to export that view's canvas to the
 * album, and start() opens a saved draft.
 */
package com.brareto.scanking.edit.ui.act

import android.graphics.Bitmap
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.edit.HistoryContent
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.bean.AICountResultBean
import com.brareto.scanking.edit.databinding.EditActivityAiResultBinding
import com.brareto.scanking.edit.helper.PerspectiveCorrector
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ImageUtils
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AIResultActivity : BaseActivity<EditActivityAiResultBinding>() {

    override fun getLayoutId(): Int = R.layout.edit_activity_ai_result
    /**
     * Path of the cover image, taken from the draft or from the copy made in saveHistory.
     */
    private var coverUrl: String? = null
    /**
     * A file path for PHOTO_FIX, and for the other types the raw result text that the views parse,
     * such as the count JSON.
     */
    private var currentResult: String? = null
    /**
     * The draft this screen shows, including the id returned by the history provider once saved.
     */
    private var currentHistory: HistoryListBean? = null
    private val fileUrl by stringArg()
    private val title by stringArg()
    private val result by stringArg()
    private val funcType by parcelableArg<CameraFunctionListBean>()
    private val history by parcelableArg<HistoryListBean>()
    /**
     * Replaced by the draft's type or by saveHistory before any comparison is made below.
     */
    private var currentFuncType: String = "8"

    override fun initData() {
        // Everything in this block reads the fields set above it, so the bitmap step runs only
        // after the draft is loaded or saved.
        lifecycleScope.launchWhenCreated {
            // A history bean arrives through start(), which reopens a saved draft, or from this
            // screen's own earlier save. Otherwise this is a fresh result that is stored first.
            if (history != null) {
                currentHistory = history
                history?.let {
                    binding.titleBar.tvTitle.text = it.title
                    coverUrl = it.imageUrl
                    // A draft whose content does not parse closes the screen instead of showing an
                    // empty result.
                    runCatching {
                        Gson().fromJson(it.content, HistoryContent::class.java)
                            .run {
                                currentFuncType = type
                                currentResult = this.content
                            }
                    }.onFailure {
                        ToastUtils.show("草稿解析异常")
                        finish()
                    }
                }
            } else {
                // With no server type nothing is saved, and currentFuncType keeps its default.
                funcType?.function?.serverType?.let { serverType ->
                    saveHistory(fileUrl, title, result, serverType)
                    // Writes the saved bean under the same "history" key that start() uses, so the
                    // intent now carries the draft.
                    currentHistory?.let { intent.putExtra("history", it) }
                }
                val map = HashMap<String, Any>()
                map["name"] = funcType?.name.toString()
                map["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"

                // Cached stats provider, or its registered implementation created, cached and initialized
                val statsProvider = synchronized(ProviderRegistry) {
                    var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (provider == null) {
                        val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (implClass != null) {
                            // Any construction failure is printed and turns into null, which then
                            // raises the NullPointerException below and ends this coroutine before
                            // any result is drawn.
                            provider = try {
                                (implClass.newInstance() as StatsProvider).also {
                                    ProviderRegistry.providers[StatsProvider::class.java] = it
                                    it.init(AppContextHolder.application.applicationContext)
                                }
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
                    provider
                } ?: throw NullPointerException(
                    "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                )
                statsProvider.uploadMapMessage(application, "scanner_success", map)
            }

            // PHOTO_FIX draws its result file; the other types draw on the cover. If there is no
            // path or the bitmap fails to load, nothing is shown.
            val bitmap = (if (currentFuncType == CameraFunction.PHOTO_FIX.serverType) currentResult else coverUrl)
                ?.let { PerspectiveCorrector.loadRotatedBitmap(it) }
                ?: return@launchWhenCreated
            if (currentFuncType == CameraFunction.PHOTO_FIX.serverType) {
                binding.aiResultImg.setImageBitmap(bitmap)
            } else if (currentFuncType == CameraFunction.SCAN_COUNT_SUB_AI.serverType) {
                // Each bbox entry is one counted item, so a result with 3 boxes is labelled "3".
                currentResult?.let {
                    val bean = Gson().fromJson(it, AICountResultBean::class.java)
                    binding.aiCountResultImg.setCountInfo(
                        bitmap,
                        bean.bbox,
                        bean.bbox.size.toString(),
                        "根"
                    )
                }
            } else if (currentFuncType == CameraFunction.AR_MEASURE.serverType) {
                // The measure view starts hidden and is shown only for AR_MEASURE.
                binding.measureHeightResult.visibility = View.VISIBLE
                binding.measureHeightResult.setResultInfo(bitmap, currentResult)
            }
        }
    }

    override fun initView() {
        binding.apply {
            // Shows the title from the arguments; for a draft, initData later replaces it with the
            // saved title.
            titleBar.tvTitle.text = title
            titleBar.btnBack.setDebouncedClick { finish() }
            tvExport.setDebouncedClick { saveImage() }
        }
    }

    private fun saveImage() {
        // Each type exports the view that initData drew into, and any other type exports nothing
        // and reports a save failure.
        val bitmap = when (currentFuncType) {
            CameraFunction.PHOTO_FIX.serverType -> binding.aiResultImg.getCanvasBitmap()
            CameraFunction.SCAN_COUNT_SUB_AI.serverType -> binding.aiCountResultImg.getCanvasBitmap()
            CameraFunction.AR_MEASURE.serverType -> binding.measureHeightResult.getCanvasBitmap()
            else -> null
        }
        val file = bitmap?.let { ImageUtils.saveToAlbum(it, "Scanner", Bitmap.CompressFormat.JPEG) }
        // The file is checked as well as the return value, so a path that was never written counts
        // as a failure. The bitmap is recycled in both branches.
        if (file == null || !file.exists()) {
            bitmap?.recycle()
            ToastUtils.show("保存失败")
        } else {
            bitmap?.recycle()
            ToastUtils.show("图片保存成功")
        }
    }

    /**
     * Runs on the IO dispatcher, so the field writes happen off the main thread. The returned
     * Result is ignored by initData, and a provider failure only shows a toast.
     */
    private suspend fun saveHistory(
        fileUrl: String?,
        title: String?,
        result: String?,
        funcType: String,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        currentFuncType = funcType
        // The copy target keeps the source file name inside the history image directory.
        val targetFile = StoragePaths.getHistoryImageDir() + FileUtils.getFileName(result)
        val saveSuccess = FileUtils.copy(result, targetFile)
        // Only a successful PHOTO_FIX copy replaces the result with the stored path; other types
        // keep the result text unchanged even though the copy is attempted.
        currentResult =
            if (currentFuncType == CameraFunction.PHOTO_FIX.serverType && saveSuccess) targetFile else result
        val targetCoverFile = StoragePaths.getHistoryImageDir() + FileUtils.getFileName(fileUrl)
        // When the cover copy succeeds, the source image directory is removed, since the draft now
        // points at the copy. Otherwise the draft keeps the path from the arguments.
        coverUrl = if (FileUtils.copy(fileUrl, targetCoverFile)) {
            FileUtils.delete(StoragePaths.getImageDir().absolutePath)
            targetCoverFile
        } else {
            this@AIResultActivity.fileUrl
        }
        // This JSON is the same HistoryContent shape that initData parses when the draft is
        // reopened.
        val convertString = Gson().run {
            toJson(HistoryContent(funcType, currentResult))
        }
        val historyListBean = HistoryListBean(
            title = title, imageUrl = coverUrl, content = convertString
        )
        runCatching {
            // Cached history provider, or its registered implementation created, cached and initialized
            val provider = synchronized(ProviderRegistry) {
                var instance = ProviderRegistry.providers[HistoryProvider::class.java] as? HistoryProvider
                if (instance == null) {
                    val implClass = ProviderRegistry.providerClasses[HistoryProvider::class.java]
                    if (implClass != null) {
                        instance = try {
                            (implClass.newInstance() as HistoryProvider).also {
                                ProviderRegistry.providers[HistoryProvider::class.java] = it
                                it.init(AppContextHolder.application.applicationContext)
                            }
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
                instance
            }
            // With no registered provider the id stays null and the bean is still kept, unlike the
            // stats path, which throws.
            val id = provider?.saveHistory(historyListBean)
            currentHistory = HistoryListBean(
                title = title, imageUrl = coverUrl, content = convertString, id = id
            )
        }.onFailure {
            // A failed save leaves currentHistory unchanged, so nothing is written into the
            // intent.
            ToastUtils.show("历史保存失败！")
        }
    }

    companion object {
        /**
         * Starts the screen from whichever activity is on top of ActivityStack and does nothing
         * when there is none.
         */
        fun start(historyListBean: HistoryListBean) {
            val bundle = bundleOf("history" to historyListBean)
            ActivityStack.getTopActivity()?.startActivity(AIResultActivity::class.java, bundle)
        }
    }

}
