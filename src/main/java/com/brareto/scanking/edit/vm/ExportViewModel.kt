/*
 * Backs an export screen that holds page image paths in `images` and the user's picks in
 * `selectedImages`, and sends the picks out as a PDF, as album images or through a share intent.
 * The selection helpers change one list in place and then reassign it, so observers are notified.
 * saveHistory copies the pages into the history image folder, points `images` at the copies,
 * stores a record and keeps it in `history`. updateHistory and deleteHistory do nothing until that
 * field is set. File work runs on Dispatchers.IO, while baseEvents and callbacks are set on the
 * main thread, with true meaning busy and false meaning done.
 */
package com.brareto.scanking.edit.vm

import android.Manifest
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.base.application
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.Provider
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.convert.ConvertProvider
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.common.provider.permission.PermissionData
import com.brareto.scanking.common.provider.permission.PermissionProvider
import com.brareto.scanking.common.provider.permission.PermissionResult
import com.brareto.scanking.common.storage.FileIntents
import com.brareto.scanking.common.storage.MediaSaver
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.edit.HistoryContent
import com.brareto.scanking.edit.R
import com.brareto.utils_standard.util.FileUtils
import com.brareto.utils_standard.util.ResourceUtils
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.random.Random

class ExportViewModel : BaseViewModel() {

    /**
     * Set only by saveHistory after the provider call returns; null means no record exists yet,
     * and updateHistory and deleteHistory then do nothing.
     */
    var history: HistoryListBean? = null
    val title = MutableLiveData("DefaultName")
    val images = ObservableArrayList<String>()
    val selectedImages = MutableLiveData<ArrayList<String>>()
    val selectType = MutableLiveData(SelectType.Null)

    enum class SelectType {
        Null, SharePic, ExportPdf, SaveToAlbum, Delete
    }

    /**
     * 清空缓存
     */
    fun clearCache() {
        FileUtils.delete(StoragePaths.getPdfDir().absolutePath)
    }

    /**
     * 全选
     */
    fun selectAll() {
        // The existing list is reused when present, and it is refilled from a snapshot of every
        // current page.
        val selectImages = selectedImages.value ?: arrayListOf()
        selectImages.clear()
        selectImages.addAll(images)
        selectedImages.value = selectImages
    }

    /**
     * 取消全选
     */
    fun clearSelection() {
        val selectImages = selectedImages.value ?: arrayListOf()
        selectImages.clear()
        selectedImages.value = selectImages
    }

    /**
     * 转换为pdf
     */
    fun exportPdf(call: (Pair<String, String>) -> Unit) {
        // A null selection returns silently, while an empty one shows a toast.
        val pics = selectedImages.value ?: return
        if (pics.size == 0) {
            ToastUtils.show("没有可以导出的文档")
        } else {
            requestSavePermission {
                // Compared by equality against a fresh success result, so any other result is
                // treated as denied.
                if (it == PermissionResult.onSuccess()) {
                    baseEvents.value = ResultEvents.of(true)
                    viewModelScope.launch(Dispatchers.IO) {
                        // The random suffix keeps repeated exports apart; title "Scan" might give
                        // "Scan_aB3x9.pdf".
                        val ranStr = randomString(5)
                        val fileName = "${title.value}_${ranStr}.pdf"
                        provider<ConvertProvider>().convert(pics).let {
                            // A code of 100 means the conversion worked and second holds the
                            // converted file path; any other code means second is shown as the
                            // error text.
                            if (it.first == 100) {
                                MediaSaver.copyToMediaStore(
                                    File(it.second),
                                    fileName,
                                    StoragePaths.getDocumentsPdfPath(),
                                    "application/pdf"
                                ).let {
                                    if (it.isSuccess) {
                                        // LiveData's value setter and the caller's callback need
                                        // the main thread, so control switches back before either
                                        // runs.
                                        withContext(Dispatchers.Main) {
                                            baseEvents.value = ResultEvents.of(false)
                                            // The callback gets the pair produced by the media
                                            // store copy; a null success value falls back to a
                                            // toast.
                                            it.getOrNull()?.let { item -> call(item) }
                                                ?: ToastUtils.show("操作失败：未获得pdf路径")
                                        }
                                    } else withContext(Dispatchers.Main) {
                                        baseEvents.value = ResultEvents.of(false)
                                        ToastUtils.show("操作失败：${it.exceptionOrNull()}")
                                    }
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    baseEvents.value = ResultEvents.of(false)
                                    ToastUtils.show("操作失败:${it.second}")
                                }
                            }
                        }
                    }
                } else ToastUtils.show("权限不足")
            }
        }
    }

    /**
     * 分享文档文件
     */
    fun shareImages() {
        val activity = ActivityStack.getTopActivity() ?: return
        val selects = selectedImages.value ?: return
        FileIntents.share(activity, selects)
    }

    /**
     * 分享PDF文件
     */
    fun sharePdf(path: String) {
        val activity = ActivityStack.getTopActivity() ?: return
        FileIntents.share(activity, listOf(path))
    }

    /**
     * 保存到相册
     */
    suspend fun saveToAlbum(fileName: String) = kotlinx.coroutines.withContext(Dispatchers.IO) {
        // Returns a code and message pair, using the same convention of 100 for success as the PDF
        // conversion.
        val pics = selectedImages.value ?: return@withContext 0 to "没有可以导出的文档"
        if (pics.size == 0)
            return@withContext 0 to "没有可以导出的文档"
        val ranStr = randomString(5)
        // Files are named fileName_suffix_index, for example "Doc_k2P9q_0" and "Doc_k2P9q_1". The
        // first failure or exception stops the loop and leaves earlier copies in place.
        pics.forEachIndexed { i, item ->
            try {
                if (!MediaSaver.copyFileToPublicMedia(item, "${fileName}_${ranStr}_$i"))
                    return@withContext 0 to "操作失败"
            } catch (e: Throwable) {
                return@withContext 0 to "操作失败:${e.message}"
            }
        }
        return@withContext 100 to "保存到相册-成功"
    }

    /**
     * 历史保存
     */
    fun saveHistory(historyTitle: String?, funcType: String) {
        // Launched on the main dispatcher, so `images` and baseEvents change on the main thread;
        // only the file copying moves to IO.
        viewModelScope.launch {
            baseEvents.value = ResultEvents.of(true)
            val tempImages = ArrayList<String>()
            // 1. move images files to document folder and update content
            val appImageDir = StoragePaths.getHistoryImageDir()
            withContext(Dispatchers.IO) {
                images.forEach {
                    // The copy keeps the source file name and is joined to the history image
                    // directory by plain string concatenation.
                    val historyImagePath = appImageDir + FileUtils.getFileName(it)
                    FileUtils.copy(it, historyImagePath)
                    tempImages.add(historyImagePath)
                }
                // The working image directory is removed once every page is copied, so `images`
                // must be switched to the copies right after.
                FileUtils.delete(StoragePaths.getImageDir().absolutePath)
            }
            images.clear()
            images.addAll(tempImages)
            tempImages.clear()
            // 2. save database
            Gson().let {
                val jsonImages = it.toJson(images)
                // The page list is serialized twice: first to a JSON string stored inside
                // HistoryContent, then that whole object becomes the record content.
                val mContent = it.toJson(HistoryContent(funcType, jsonImages))
                val cover = images[0].normalizePath()
                val his = HistoryListBean(historyTitle, cover, mContent)
                try {
                    // If no HistoryProvider is registered, hisId is null and `history` is still
                    // set, with a null id.
                    val hisId = providerOrNull<HistoryProvider>()?.saveHistory(his)
                    history = HistoryListBean(historyTitle, cover, mContent, id = hisId)
                } catch (e: Throwable) {
                    ToastUtils.show("历史保存失败！")
                }
            }
            baseEvents.value = ResultEvents.of(false)
        }
    }

    /**
     * 更新历史
     */
    suspend fun updateHistory() {
        withContext(Dispatchers.IO) {
            val historyData = history ?: return@withContext
            val content = Gson().let {
                // Decodes the stored content and replaces only its image list, so the stored
                // function type is kept.
                val bean = it.fromJson(historyData.content, HistoryContent::class.java)
                bean.content = it.toJson(images)
                it.toJson(bean)
            }
            val his = HistoryListBean(
                title.value,
                images.firstOrNull()?.normalizePath() ?: "",
                content,
                id = historyData.id
            )
            providerOrNull<HistoryProvider>()?.updateHistory(his)
        }
    }

    /**
     * 切换文档文件的选中状态
     */
    fun toggleSelection(item: String) {
        val selectImages = selectedImages.value ?: arrayListOf()
        if (selectImages.contains(item)) {
            selectImages.remove(item)
        } else {
            selectImages.add(item)
        }
        selectedImages.value = selectImages
    }

    /**
     * 移除文档
     */
    fun deletePics() {
        viewModelScope.launch {
            // Each selected path is removed from the list and its file deleted; the record is then
            // rewritten with the pages that remain.
            selectedImages.value?.forEach {
                images.remove(it)
                deleteFile(it)
            }
            updateHistory()
        }
    }

    /**
     * 移除历史
     */
    suspend fun deleteHistory() = withContext(Dispatchers.IO) {
        // Yields null when there is no record; otherwise the record is removed, then the stored
        // cover file, then every page file.
        val bean = history ?: return@withContext null
        provider<HistoryProvider>().removeHistory(bean)
        deleteFile(bean.imageUrl)
        images.forEach { deleteFile(it) }
    }

    private suspend fun deleteFile(path: String?) = withContext(Dispatchers.IO) {
        FileUtils.delete(path)
    }

    private fun randomString(count: Int): String {
        // Builds a 62-character alphabet; each of the count characters is picked uniformly, so a
        // count of 5 gives 62^5 possible strings.
        return ('a'..'z')
            .plus('A'..'Z')
            .plus('0'..'9')
            .let { abc ->
                (1..count)
                    .map { Random.nextInt(0, abc.size) }
                    .map { abc[it] }
            }.joinToString("")
    }

    /**
     * Does nothing when there is no top activity.
     */
    fun openFile(path: String): Unit =
        ActivityStack.getTopActivity()?.let { act -> FileIntents.open(act, path) } ?: Unit

    private fun String.normalizePath(): String = this

    /**
     * Asks for WRITE_EXTERNAL_STORAGE with rationale and denial texts from resources, and hands
     * the result to call.
     */
    private fun requestSavePermission(call: (PermissionResult) -> Unit) {
        provider<PermissionProvider>().requestPermission(
            PermissionData(
                content = ResourceUtils.getString(R.string.edit_save_permission),
                deniedContent = ResourceUtils.getString(R.string.edit_allow_save_permission),
                permissions = arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ),
            call
        )
    }

    /**
     * 取得已注册的实现，首次使用时创建并初始化；没有可用实现时返回 null
     */
    private inline fun <reified T : Provider> providerOrNull(): T? = synchronized(ProviderRegistry) {
        // The lock on the registry keeps two callers from creating separate instances of the same
        // provider.
        var instance = ProviderRegistry.providers[T::class.java] as? T
        if (instance == null) {
            val implClass = ProviderRegistry.providerClasses[T::class.java]
            if (implClass != null) {
                instance = try {
                    (implClass.newInstance() as T).also {
                        ProviderRegistry.providers[T::class.java] = it
                        it.init(application.applicationContext)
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

    /**
     * Strict variant that throws when no implementation can be found or created.
     */
    private inline fun <reified T : Provider> provider(): T =
        providerOrNull<T>()
            ?: throw NullPointerException("not found provider impl : ${T::class.java.simpleName} , please check @Provider")
}
