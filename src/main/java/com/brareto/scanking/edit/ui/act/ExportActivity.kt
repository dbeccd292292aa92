/*
 * Shows the pages of a scanned document for export and dispatches the user's export actions.
 * initData fills the view model's page list, either from a list of image paths (which also saves a
 * history entry and reports a stats event) or from a saved history entry whose JSON content is
 * parsed. It does this only when the list is still empty, so a recreated activity keeps the pages
 * already loaded. setupImageList then binds the list to a grid whose column count follows the page
 * count. For a document of two or more pages, each bottom-menu button first switches the view
 * model into a selection mode, and the chosen action runs when the confirm button is pressed.
 */
package com.brareto.scanking.edit.ui.act

import android.content.Context
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.brareto.architecture.base.application as baseApplication
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.stringArrayListArg
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.dialog.showAndWaitResult
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.edit.HistoryContent
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.databinding.EditActivityExportBinding
import com.brareto.scanking.edit.ui.dialog.ExportMoreDialog
import com.brareto.scanking.edit.ui.dialog.InputDialog
import com.brareto.scanking.edit.vm.ExportViewModel
import com.brareto.ui.dialog.MessageDialog
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.launch

class ExportActivity : BaseActivity<EditActivityExportBinding>() {

    // Bundle keys are taken from the property names
    private val images: ArrayList<String>? by stringArrayListArg()
    private val title: String? by stringArg()
    private val history: HistoryListBean? by parcelableArg()
    private val funcType: CameraFunctionListBean? by parcelableArg()
    private val viewModel: ExportViewModel by viewModels()
    /**
     * Kept so onDestroy can unregister it: the view model's list can outlive this activity, and
     * the callback refers to this activity's binding.
     */
    private var imagesCallback: ObservableList.OnListChangedCallback<ObservableArrayList<String>>? = null

    /**
     * Created on first access in setupImageList, which runs after initData has filled
     * viewModel.images, so the adapter starts with the loaded pages.
     */
    private val imageAdapter by lazy {
        ImageAdapter(
            activity = this,
            viewModel = viewModel,
            layoutResId = R.layout.edit_export_item_image,
            imageList = viewModel.images
        )
    }

    override fun getLayoutId(): Int = R.layout.edit_activity_export

    override fun initData() {

        // Fails fast when neither image paths nor a history entry was passed in.
        if (images.isNullOrEmpty() && history == null) {
            ToastUtils.show("无数据")
            finish()
            return
        }
        // Pages already held by the view model were loaded before the activity was recreated.
        val firstLoad = viewModel.images.isEmpty()
        // firstLoad is read before either branch adds pages, so each branch runs only when the
        // list started out empty.
        images?.takeIf { firstLoad }?.let { images ->
            viewModel.title.value = title
            viewModel.images.addAll(images)
            // A history record is saved only when the function has a server type.
            funcType?.function?.serverType?.let {
                viewModel.saveHistory(title, it)
            }

            val data = HashMap<String, Any>()
            // toString on a nullable value yields the text "null" when funcType or its name is
            // null, so the map never holds a null.
            data["name"] = funcType?.name.toString()
            data["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"

            // Look up the registered stats provider, creating and initialising it on first use
            val statsProvider = synchronized(ProviderRegistry) {
                var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                if (provider == null) {
                    val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                    if (implClass != null) {
                        var created: StatsProvider? = null
                        try {
                            val instance = implClass.newInstance() as StatsProvider
                            ProviderRegistry.providers[StatsProvider::class.java] = instance
                            instance.init(baseApplication.applicationContext)
                            // created is set only after init returns, so any exception leaves
                            // provider null.
                            created = instance
                        } catch (e: InstantiationException) {
                            e.printStackTrace()
                        } catch (e: IllegalAccessException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        provider = created
                    }
                }
                provider
            } ?: throw NullPointerException(
                "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
            )
            statsProvider.uploadMapMessage(application, "scanner_success", data)
        }
        history?.takeIf { firstLoad }?.let { history ->
            viewModel.title.value = history.title
            viewModel.history = history
            // The history content is JSON whose content field is itself a JSON string holding the
            // page list, so it is parsed twice; ImageListToken supplies the ArrayList<String>
            // type.
            runCatching {
                val value = history.content
                val gson = Gson()
                val entity = gson.fromJson(value, HistoryContent::class.java)
                val list = entity.content
                viewModel.images.addAll(gson.fromJson(list, ImageListToken().type))
            }.onFailure {
                ToastUtils.show("草稿解析异常")
                finish()
                // onFailure is inline, so this returns from initData and setupImageList is skipped
                // for a draft that could not be parsed.
                return
            }
        }
        setupImageList()
    }

    private fun setupImageList() {
        // One page gets a single full-width column; two or more pages get two columns, for example
        // three pages lay out as two rows.
        val spanCount = if (viewModel.images.size > 1) 2 else 1
        binding.imagesLayout.layoutManager = GridLayoutManager(this, spanCount)
        binding.imagesLayout.adapter = imageAdapter

        // Every kind of list change recomputes the span count, so a deletion that leaves one page
        // switches the grid back to one column.
        val callback =
            object : ObservableList.OnListChangedCallback<ObservableArrayList<String>>() {
                override fun onChanged(sender: ObservableArrayList<String>) = updateSpanCount()
                override fun onItemRangeChanged(
                    sender: ObservableArrayList<String>,
                    positionStart: Int,
                    itemCount: Int
                ) = updateSpanCount()

                override fun onItemRangeInserted(
                    sender: ObservableArrayList<String>,
                    positionStart: Int,
                    itemCount: Int
                ) = updateSpanCount()

                override fun onItemRangeMoved(
                    sender: ObservableArrayList<String>,
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int
                ) = updateSpanCount()

                override fun onItemRangeRemoved(
                    sender: ObservableArrayList<String>,
                    positionStart: Int,
                    itemCount: Int
                ) = updateSpanCount()
            }
        imagesCallback = callback
        viewModel.images.addOnListChangedCallback(callback)
    }

    private fun updateSpanCount() {
        // Returns early if the layout manager is not yet set; when it is, the cast relies on
        // setupImageList having installed a GridLayoutManager.
        val manager = binding.imagesLayout.layoutManager ?: return
        (manager as GridLayoutManager).spanCount = if (viewModel.images.size > 1) 2 else 1
    }



    private fun saveToAlbum() {
        lifecycleScope.launch {
            // Without a title the album name falls back to output_ plus the current time in
            // milliseconds.
            val title = viewModel.title.value ?: "output_${System.currentTimeMillis()}"
            viewModel.saveToAlbum(title).let { (code, resultMsg) ->
                when {
                    // A result code of 100 shows the message in a dialog; any other code shows it
                    // as a toast.
                    code == 100 -> showMessage(this@ExportActivity, resultMsg)
                    else -> ToastUtils.show(resultMsg)
                }
            }
        }
    }

    private fun share() {
        viewModel.shareImages()
    }

    private fun showMessage(context: Context, s: String) {
        MessageDialog(MessageDialog.Builder(context).setTitle("提示").setContent(s).setCancelable(true)).show()
    }

    private fun showMoreDialog() {
        // Only Rename and DeleteDoc are handled; any other action is ignored.
        ExportMoreDialog { action ->
            when (action) {
                ExportMoreDialog.Action.Rename -> {
                    showRenameDialog()
                }
                ExportMoreDialog.Action.DeleteDoc -> {
                    confirmDeleteDocument()
                }
                else -> {}
            }
        }.show(supportFragmentManager, "more")
    }

    private fun showRenameDialog() {
        InputDialog()
            .setTitle("重命名")
            .setHint("请输入文件名")
            .setText(viewModel.title.value)
            .setLeftButton("取消") {}
            .setRightButton("确认") {
                // The title is set before updateHistory runs, so the stored entry gets the new
                // name.
                viewModel.title.value = it
                lifecycleScope.launchWhenCreated {
                    viewModel.updateHistory()
                }
            }.showDialog(supportFragmentManager)
    }

    private fun confirmDeleteDocument() {
        lifecycleScope.launchWhenCreated {
            // showAndWaitResult suspends until the dialog closes; comparing with true treats a
            // null result the same as cancel.
            if (DoubleDialog.newInstance("提示", "确认删除整个文档？", "确认", "取消").showAndWaitResult(supportFragmentManager) == true) {
                viewModel.deleteHistory()
                ToastUtils.show("已删除")
                finish()
            }
        }
    }

    private fun confirmDeleteSelected() {
        // A null selection is reported as a data error rather than treated as empty.
        val selectedList = viewModel.selectedImages.value
        if (selectedList == null) {
            ToastUtils.show("数据错误")
            return
        }
        val selectCnt = selectedList.size
        when {
            // All selected is checked first: with 3 pages and 3 selected the delete is refused;
            // with 0 selected the mode is simply left; otherwise deletion is confirmed.
            selectCnt == viewModel.images.size -> ToastUtils.show("请至少保留一页")
            selectCnt == 0 -> viewModel.selectType.value = ExportViewModel.SelectType.Null
            else -> {
                MessageDialog(MessageDialog.Builder(this).setTitle("提示").setContent("确认删除选中的文档？")
                    .setCancel {}
                    .setOk {
                        removeSelectedItems()
                    }).show()
            }
        }
    }

    private fun removeSelectedItems() {
        viewModel.deletePics()
        // Selection mode is cleared after the pages are removed.
        viewModel.selectType.value = ExportViewModel.SelectType.Null
    }

    private fun exportPdf() {
        // The first path of the pair is shown to the user; the second is what gets shared.
        viewModel.exportPdf { pathPair ->
            MessageDialog(
                MessageDialog.Builder(this).setTitle("提示").setContent("PDF已经导出到:${pathPair.first}")
                    .setExtraButton("我要分享") { viewModel.sharePdf(pathPair.second) }.setOk {}
            ).show()
        }
    }

    companion object {
        fun startWithImages(title: String?, images: ArrayList<String>, bean: CameraFunctionListBean?) {
            // These keys must match the property names in the activity, which its delegates use as
            // bundle keys.
            val bundle = bundleOf(
                "images" to images,
                "title" to title,
                "funcType" to bean
            )
            // Nothing is started when ActivityStack has no top activity.
            ActivityStack.getTopActivity()?.startActivity(ExportActivity::class.java, bundle)
        }

        fun startFromHistory(historyListBean: HistoryListBean) {
            val bundle = bundleOf(
                "history" to historyListBean,
            )
            ActivityStack.getTopActivity()?.startActivity(ExportActivity::class.java, bundle)
        }


    }

    override fun initView() {
        binding.vm = viewModel
        attachBaseVMEvent(viewModel)
        binding.lifecycleOwner = this
        binding.titleBar.apply {
            btnBack.setDebouncedClick {
                finish()
            }

            btnMore.setDebouncedClick {
                showMoreDialog()
            }
            btnCancelSelect.setDebouncedClick {
                viewModel.selectType.value = ExportViewModel.SelectType.Null
            }

        }

        binding.bottomMenu.apply {
            // A single page is exported right away; with several pages all pages are preselected
            // and confirmation waits for btnSure.
            btnExportPDF.setDebouncedClick {
                viewModel.selectAll()
                if (viewModel.images.size == 1) {
                    exportPdf()
                } else {
                    viewModel.selectType.value = ExportViewModel.SelectType.ExportPdf
                }
            }
            btnDelete.setDebouncedClick {
                // Delete starts with an empty selection, unlike the other actions, and a
                // single-page document cannot enter delete mode.
                viewModel.clearSelection()
                if (viewModel.images.size == 1) {
                    ToastUtils.show("请至少保留一页")
                } else {
                    viewModel.selectType.value = ExportViewModel.SelectType.Delete
                }
            }
            btnSave.setDebouncedClick {
                viewModel.selectAll()
                if (viewModel.images.size == 1) {
                    saveToAlbum()
                } else {
                    viewModel.selectType.value = ExportViewModel.SelectType.SaveToAlbum
                }
            }
            btnShare.setDebouncedClick {
                viewModel.selectAll()
                if (viewModel.images.size == 1) {
                    share()
                } else {
                    viewModel.selectType.value = ExportViewModel.SelectType.SharePic
                }
            }
            btnSure.setDebouncedClick {
                // Runs the action of the current selection mode; with no mode set it only shows an
                // unsupported-operation toast.
                when (viewModel.selectType.value) {
                    ExportViewModel.SelectType.SharePic -> share()
                    ExportViewModel.SelectType.ExportPdf -> exportPdf()
                    ExportViewModel.SelectType.SaveToAlbum -> saveToAlbum()
                    ExportViewModel.SelectType.Delete -> confirmDeleteSelected()
                    else -> ToastUtils.show("不支持的操作")
                }
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed before the view model's cache is cleared, so later list changes
        // no longer reach this activity's binding.
        imagesCallback?.let { viewModel.images.removeOnListChangedCallback(it) }
        imagesCallback = null
        viewModel.clearCache()
        super.onDestroy()
    }

    /**
     * Returns false when not in selection mode; otherwise it resets the mode and returns true.
     */
    override fun interceptBackPressed(): Boolean {
        if (viewModel.selectType.value == ExportViewModel.SelectType.Null) {
            return false
        }
        viewModel.selectType.value = ExportViewModel.SelectType.Null
        return true
    }
}
