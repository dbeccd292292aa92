/*
 * Runs the edit step for pictures handed over as file paths: it passes them and the camera
 * function to EditViewModel, then switches between a crop fragment and a preview fragment each
 * time the view model's step LiveData changes, and rebuilds the bottom menu to match. The next
 * button either moves Edit to Preview, or, after login and VIP checks, submits an AI task or
 * exports the output images. AI results come back through the shared AITaskProvider's LiveData and
 * are routed to OfficeSaveActivity or AIResultActivity by function. navigateToResult reads
 * picUrls, which submitAITask fills, so a result is only handled correctly after a submission from
 * this activity.
 */
package com.brareto.scanking.edit.ui.act

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.brareto.architecture.base.application as baseApplication
import com.brareto.architecture.extens.boolArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.stringArg
import com.brareto.architecture.extens.stringArrayArg
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.dialog.showAndWaitResult
import com.brareto.scanking.common.provider.account.AccountProvider
import com.brareto.scanking.common.provider.aitask.AIDocFunctionType
import com.brareto.scanking.common.provider.aitask.AITaskProvider
import com.brareto.scanking.common.provider.aitask.BmpSizeBean
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.filter.FilterGroup
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.edit.MenuEvent
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.Step
import com.brareto.scanking.edit.TaskType
import com.brareto.scanking.edit.databinding.EditActivityMainBinding
import com.brareto.scanking.edit.databinding.EditMainMenuItemBinding
import com.brareto.scanking.edit.helper.StepTimer
import com.brareto.scanking.edit.ui.dialog.FilterDialog
import com.brareto.scanking.edit.ui.dialog.InputDialog
import com.brareto.scanking.edit.ui.dialog.WaitDialog
import com.brareto.scanking.edit.ui.frg.CropFragment
import com.brareto.scanking.edit.ui.frg.PreviewFragment
import com.brareto.scanking.edit.vm.EditViewModel
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditMainActivity : BaseActivity<EditActivityMainBinding>() {

    /**
     * Read from the launch arguments; the keys written by start below are the same as these
     * property names.
     */
    private val cameraFunction by parcelableArg<CameraFunctionListBean>()
    private val title by stringArg()
    private val filesPath by stringArrayArg()
    /**
     * outputResult compares this with == true, so an absent or null value takes the export path
     * rather than returning a result.
     */
    private val forResult by boolArg()

    companion object {
        // Launches from whatever activity ActivityStack reports on top; if there is none, nothing
        // is started.
        fun start(
            cameraFunction: CameraFunctionListBean?,
            filesPath: Array<String>,
            title: String?
        ) {
            val bundle = bundleOf(
                "cameraFunction" to cameraFunction,
                "filesPath" to filesPath,
                "title" to title
            )
            ActivityStack.getTopActivity()?.startActivity(EditMainActivity::class.java, bundle)
        }
    }

    /**
     * Created anew for each AI submission and dismissed on a result, a failure status or an empty
     * upload.
     */
    private var waitDialog: WaitDialog? = null
    private val viewModel: EditViewModel by viewModels()
    private val stepTimer = StepTimer()
    /**
     * Lets local tasks skip the crop screen only on the first Edit step; a later ToCut menu press
     * does reach the crop fragment.
     */
    private var firstSwitch = true

    override fun getLayoutId(): Int = R.layout.edit_activity_main

    /**
     * The camera function is applied before the pictures are set. If setPictures throws, the
     * message is shown and the activity finishes with no step set. If filesPath is null, the step
     * is never set and no fragment is shown.
     */
    override fun loadData() {
        viewModel.applyCameraFunction(cameraFunction)
        filesPath?.let {
            try {
                viewModel.setPictures(it)
            } catch (e: Throwable) {
                ToastUtils.show(e.message.toString())
                finish()
                return
            }
            // LiveData hands its latest value to an observer when that observer is registered, so
            // the observer added in initView receives this Edit step whichever of the two methods
            // runs first.
            viewModel.step.value = Step.Edit
        }
    }

    override fun initView() {
        try {
            // If the native library fails to load, the activity finishes before any binding or
            // observer is set up.
            nu.pattern.OpenCV.loadLocally() //加载opencv库文件
        } catch (e: Throwable) {
            ToastUtils.show("处理失败:${e.message}")
            finish()
            return
        }

        attachBaseVMEvent(viewModel)
        with(binding) {
            vm = viewModel
            lifecycleOwner = this@EditMainActivity
            titleBar.tvTitle.text = title
            titleBar.btnBack.setDebouncedClick { exit() }
            // What "next" does depends on the current step and task type. Local tasks move to
            // Preview without any account check, and the login and VIP checks run there instead.
            bottomMenu.btnNext.setDebouncedClick {
                when (viewModel.step.value) {
                    Step.Edit -> {
                        when (viewModel.taskType) {
                            TaskType.Local -> viewModel.step.value = Step.Preview
                            TaskType.Online -> {
                                if (!AppPreferences.isLoggedIn()) {
                                    accountProvider.toLoginPage()
                                    return@setDebouncedClick
                                }
                                // 判断vip
                                if (!UserInfoPreferences.isVip() && cameraFunction?.vip != false) {
                                    val arg = Bundle()
                                    arg.putString("from", cameraFunction?.name)
                                    accountProvider.toVipPage(arg)
                                    return@setDebouncedClick
                                }
                                // Online tasks never reach Preview through this button; the AI
                                // result screen replaces this activity.
                                submitAITask(cameraFunction?.params)
                            }
                            else -> {}
                        }
                    }

                    Step.Preview -> {
                        if (!AppPreferences.isLoggedIn()) {
                            accountProvider.toLoginPage()
                            return@setDebouncedClick
                        }
                        // 判断vip
                        if (!UserInfoPreferences.isVip() && cameraFunction?.vip != false) {
                            val arg = Bundle()
                            arg.putString("from", cameraFunction?.name)
                            accountProvider.toVipPage(arg)
                            return@setDebouncedClick
                        }
                        // Reached only from Preview, so Local tasks export here while Online tasks
                        // submit from Edit.
                        outputResult()
                    }
                    else -> {}
                }
            }
        }

        // The provider is kept in a registry shared beyond this activity, and LiveData would
        // replay a previous task's value to these new observers. Clearing both first means only
        // values posted after this point are handled, because both observers ignore null.
        aiTaskProvider.resultLiveData.value = null
        aiTaskProvider.statusLiveData.value = null
        aiTaskProvider.resultLiveData
            .observe(this) { resultData ->
                resultData?.let {
                    waitDialog?.dismissAllowingStateLoss()
                    navigateToResult(it)
                }
            }
        // Any non-null status is treated as a failure; the dialog is closed and a generic retry
        // toast is shown.
        aiTaskProvider.statusLiveData.observe(this) { error ->
            error?.let {
                waitDialog?.dismissAllowingStateLoss()
                ToastUtils.show("任务失败，请稍后重试")
            }
        }

        viewModel.step.observe(this) { step -> onStepChanged(step) }
    }

    /**
     * Animates the bottom menu over 300 ms, with fades and bounds changes running together. The
     * fragment switch runs in a coroutine, so changeMenus rebuilds the menu before that switch
     * completes.
     */
    private fun onStepChanged(step: Step?) {
        val transition = TransitionSet().apply {
            duration = 300
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(Fade(Fade.OUT))
            addTransition(ChangeBounds())
            addTransition(Fade(Fade.IN))
        }
        TransitionManager.beginDelayedTransition(binding.bottomMenu.menuRoot, transition)

        when (step) {
            Step.Edit -> switchEditFragment()
            Step.Preview, Step.PreviewOnline -> switchPreviewFragment()
            else -> {}
        }
        changeMenus()
    }

    /**
     * Paths of the cropped images from the last submission; navigateToResult uses its first entry
     * as the image shown with the result.
     */
    var picUrls: ArrayList<String> = ArrayList()

    /**
     * AI 任务完成后跳转到结果页面
     */
    private fun navigateToResult(res: String) {
        // For the three document functions, the first cropped image goes as bmpPath and the task
        // result as fileUrl. PHOTO_FIX and SCAN_COUNT_SUB_AI reverse these: the image goes as
        // fileUrl and the result as result. For any other function, nothing happens and the editor
        // stays open.
        when (cameraFunction?.function) {
            CameraFunction.SCAN_TO_WORD,
            CameraFunction.SCAN_TO_EXCEL,
            CameraFunction.SCAN_TO_TEXT -> {
                val arg = bundleOf(
                    Pair("bmpPath", picUrls[0]),
                    Pair("fileUrl", res),
                    Pair("title", title),
                    Pair("funcType", cameraFunction)
                )
                ActivityStack.getTopActivity()?.startActivity(OfficeSaveActivity::class.java, arg)
                // Finishing after the start removes the editor from the back stack, so back from
                // the result screen does not return here.
                finish()
            }

            CameraFunction.PHOTO_FIX,
            CameraFunction.SCAN_COUNT_SUB_AI -> {
                val bundle = bundleOf(
                    Pair("fileUrl", picUrls[0]),
                    Pair("title", title),
                    Pair("result", res),
                    Pair("funcType", cameraFunction)
                )
                ActivityStack.getTopActivity()?.startActivity(AIResultActivity::class.java, bundle)
                finish()
            }

            else -> {}
        }
    }

    /**
     * Every back press opens the exit confirmation, and returning true marks the press as handled.
     */
    override fun interceptBackPressed(): Boolean {
        exit()
        return true
    }

    // 提交ai 任务前，预处理，然后加载处理
    private fun submitAITask(params: String?) {
        // The tip shown in the dialog depends on the function; see resolveWaitTip.
        waitDialog = WaitDialog(resolveWaitTip())

        waitDialog?.let { dialog ->
            dialog.setCancelable(false)
            // Closing the dialog cancels the running provider task, so no result or status should
            // arrive for it.
            dialog.setOnCloseCall { aiTaskProvider.cancelTask() }
            this@EditMainActivity.supportFragmentManager.let { fm ->
                val isShow = fm.findFragmentByTag(dialog.javaClass.simpleName) is WaitDialog
                if (!isShow) {
                    fm.beginTransaction().apply {
                        setCustomAnimations(
                            com.brareto.scanking.common.R.anim.common_anim_translate_bottom_in,
                            com.brareto.scanking.common.R.anim.common_anim_translate_bottom_out
                        )
                        add(dialog, dialog.javaClass.simpleName)
                    }.commit()
                }
            }
        }

        lifecycleScope.launch {
            val isOcr = when (cameraFunction?.function) {
                CameraFunction.SCAN_TO_WORD,
                CameraFunction.SCAN_TO_EXCEL,
                CameraFunction.SCAN_TO_TEXT -> true
                else -> false
            }

            // The second argument is false only for the three document functions. The result is
            // stored in the field so navigateToResult can read it later.
            picUrls = viewModel.getCropPics(this@EditMainActivity, !isOcr)
            aiTaskProvider.processFiles(picUrls) { picUrls ->
                if (picUrls.isNullOrEmpty()) {
                    waitDialog?.dismissAllowingStateLoss()
                    ToastUtils.show("图片上传失败")
                    return@processFiles
                }
                when (cameraFunction?.function) {
                    CameraFunction.SCAN_TO_WORD ->
                        aiTaskProvider.submitDocTask(
                            this@EditMainActivity,
                            params,
                            picUrls,
                            AIDocFunctionType.DOC,
                            "jpg"
                        )

                    CameraFunction.SCAN_TO_EXCEL ->
                        aiTaskProvider.submitDocTask(
                            this@EditMainActivity,
                            params,
                            picUrls,
                            AIDocFunctionType.EXCEL,
                            "jpg"
                        )

                    // Only the first image is sent for text recognition, even if there are several
                    // pages.
                    CameraFunction.SCAN_TO_TEXT -> aiTaskProvider.queryTask(
                        this@EditMainActivity,
                        params,
                        picUrls[0]
                    )

                    CameraFunction.PHOTO_FIX -> {
                        // With inJustDecodeBounds, decodeFile reads only the image size into
                        // outWidth and outHeight and returns no bitmap. The local file is used
                        // because the provider's list may not hold readable paths.
                        val options: BitmapFactory.Options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = true
                        }
                        BitmapFactory.decodeFile(this@EditMainActivity.picUrls[0], options)
                        val size = BmpSizeBean(options.outWidth, options.outHeight)

                        aiTaskProvider.compressImage(
                            this@EditMainActivity,
                            params,
                            picUrls[0],
                            size
                        )
                    }

                    CameraFunction.SCAN_COUNT_SUB_AI -> {
                        val aiCmdName = cameraFunction?.aiCmdName
                        aiTaskProvider.submitImageTask(
                            this@EditMainActivity,
                            params,
                            aiCmdName,
                            picUrls[0]
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Each fragment is created once and reused; a switch hides the other one and shows this one,
     * or adds it if it is not yet attached.
     */
    private var cropFragment: CropFragment? = null
    private var previewFragment: PreviewFragment? = null

    /**
     * Local tasks redirect to Preview the first time and return before the crop fragment is ever
     * added. Online tasks run recognizePics, under a loading dialog, every time Edit is entered.
     */
    private fun switchEditFragment() {
        lifecycleScope.launch {
            when (viewModel.taskType) {
                TaskType.Local -> {
                    // 本地模式只执行一次切换
                    if (firstSwitch) {
                        viewModel.step.value = Step.Preview
                        firstSwitch = false
                        return@launch
                    }
                }

                TaskType.Online -> {
                    setLoadingDialog(true, "识别中")
                    viewModel.recognizePics()
                    setLoadingDialog(false)
                }

                else -> {}
            }
            cropFragment ?: let {
                cropFragment = CropFragment(viewModel, false)
            }
            cropFragment?.let {
                // Hiding and showing happen in one transaction, so both fragments are never
                // visible together in fragmentContainer.
                supportFragmentManager.commit {
                    previewFragment?.takeIf { it.isAdded }?.let { hide(it) }
                    if (it.isAdded) {
                        show(it)
                    } else {
                        add(R.id.fragmentContainer, it)
                    }
                }
            }
        }
    }

    /**
     * Each time Preview is entered, result pictures are reprocessed and the current filter is
     * reapplied before the fragment is shown. Edits made on the crop screen therefore show up in
     * the preview.
     */
    private fun switchPreviewFragment() {
        lifecycleScope.launch {
            setLoadingDialog(true)
            viewModel.processResultPics()
            viewModel.applyFilter()
            setLoadingDialog(false)
            previewFragment ?: let {
                previewFragment = PreviewFragment(viewModel)
            }
            previewFragment?.let {
                supportFragmentManager.commit {
                    cropFragment?.takeIf { it.isAdded }?.let { hide(it) }
                    if (it.isAdded) {
                        show(it)
                    } else {
                        add(R.id.fragmentContainer, it)
                    }
                }
            }
        }
    }

    private fun clickMenu(menuItem: EditViewModel.MenuItem) {
        when (menuItem.event) {
            // Setting the step runs onStepChanged through the observer, which shows the crop
            // fragment. By this point firstSwitch is already false, so a local task is not sent
            // straight back to Preview.
            MenuEvent.ToCut -> viewModel.step.value = Step.Edit
            MenuEvent.Filter -> showFilterDialog()

            MenuEvent.AllBound -> viewModel.resetQuadPoints()
            MenuEvent.AutoBound -> viewModel.autoBound()

            MenuEvent.RotateLeft -> viewModel.rotateLeft()
            MenuEvent.RotateRight -> viewModel.rotateRight()

            // 添加水印
            MenuEvent.WaterPrint -> {
                // The dialog is prefilled with the last text used. On confirm, every entry in
                // every group of items gets the same text, with null stored as "", and that text
                // is saved for next time.
                InputDialog()
                    .setTitle("添加水印")
                    .setHint("请输入水印内容")
                    .setText(AppPreferences.getLastWaterPrint())
                    .setLeftButton("取消") {
                    }
                    .setRightButton("确认") { text ->
                        viewModel.items.forEach { item ->
                            item.forEach {
                                it.watermark = text ?: ""
                                it.update()
                            }
                        }
                        AppPreferences.setLastWaterPrint(text ?: "")
                    }
                    .showDialog(supportFragmentManager)
            }

            // 备注
            MenuEvent.Remark -> {
                ToastUtils.show("//TODO-Remark")
            }

            else -> {}
        }
    }

    // 导出结果
    private fun outputResult() {
        // The loading dialog is shown on the main thread and saving runs on IO. The result is then
        // handled back on Main, where the views can be used.
        setLoadingDialog(true)
        lifecycleScope.launch(Dispatchers.IO) {
            val pics = viewModel.saveOutputPics(this@EditMainActivity)
            withContext(Dispatchers.Main) {
                setLoadingDialog(false)
                // When started for a result, the saved images go back under "images"; otherwise
                // they are handed to ExportActivity. Either way the editor finishes.
                if (forResult == true) {
                    Intent().apply {
                        putExtra("images", pics)
                        setResult(RESULT_OK, this)
                    }
                } else {
                    ExportActivity.startWithImages(title, pics, cameraFunction)
                }
                finish()
            }
        }
    }

    private fun showFilterDialog() {
        // Picking a filter only applies it through the view model; the preview reflects it through
        // the shared view model.
        FilterDialog(viewModel, object : FilterDialog.FilterCallback {
            override fun onFilterSelected(filter: FilterGroup) {
                viewModel.applyFilter(filter)
            }
        }).show(supportFragmentManager, "filter")
    }

    private val accountProvider: AccountProvider by ProviderLazy(AccountProvider::class.java)

    // 从注册表取已创建的实现，没有则按注册的实现类创建并初始化
    private val aiTaskProvider: AITaskProvider = synchronized(ProviderRegistry) {
        var provider = ProviderRegistry.providers[AITaskProvider::class.java] as? AITaskProvider
        if (provider == null) {
            val implClass = ProviderRegistry.providerClasses[AITaskProvider::class.java]
            if (implClass != null) {
                provider = try {
                    val instance = implClass.newInstance() as AITaskProvider
                    ProviderRegistry.providers[AITaskProvider::class.java] = instance
                    instance.init(baseApplication.applicationContext)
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
        provider
    } ?: throw NullPointerException(
        "not found provider impl : " + AITaskProvider::class.java.simpleName + " , please check @Provider"
    )

    /**
     * A null cameraFunction or function falls to IDENTIFY.
     */
    private fun resolveWaitTip(): WaitDialog.Tip = when (cameraFunction?.function) {
        CameraFunction.SCAN_TO_WORD,
        CameraFunction.SCAN_TO_EXCEL,
        CameraFunction.SCAN_TO_TEXT -> WaitDialog.Tip.INVERT
        CameraFunction.PHOTO_FIX -> WaitDialog.Tip.REPAIR
        else -> WaitDialog.Tip.IDENTIFY
    }

    /**
     * Suspends until the dialog returns a result. Only an explicit true finishes; cancelling or a
     * null result leaves the editor open.
     */
    private fun exit() {
        lifecycleScope.launch {
            val result = DoubleDialog.newInstance(
                "提示",
                "确认退出编辑？",
                "确认",
                "取消"
            ).showAndWaitResult(supportFragmentManager)
            if (result == true) {
                finish()
            }
        }
    }

    /**
     * The old views are removed first, so each step change shows only the current menus. A null
     * menuItems list leaves the bar empty.
     */
    private fun changeMenus() {
        binding.bottomMenu.layoutMenus.removeAllViews()
        viewModel.menuItems?.let { menus ->
            menus.forEach { menu ->
                val menuItemBinding: EditMainMenuItemBinding = DataBindingUtil
                    .inflate(
                        layoutInflater,
                        R.layout.edit_main_menu_item,
                        binding.bottomMenu.layoutMenus,
                        true
                    )

                (menuItemBinding.root.layoutParams as? LinearLayout.LayoutParams)?.weight = 1f
                menuItemBinding.menu = menu
                menuItemBinding.lifecycleOwner = this
                menuItemBinding.ivIcon.background = ResourcesCompat.getDrawable(
                    resources, menu.iconId, null
                )
                menuItemBinding.root.setDebouncedClick { clickMenu(menu) }
            }
            binding.bottomMenu.layoutMenus.requestLayout()
        }
    }

    override fun onDestroy() {
        // The view model, and so its bitmaps, outlive a configuration change.
        if (!isChangingConfigurations) {
            // The job runs in a NonCancellable context, so the cancellation of lifecycleScope on
            // destroy does not stop the bitmaps from being recycled.
            lifecycleScope.launch(NonCancellable) {
                viewModel.recycleBitmaps()
            }
        }
        super.onDestroy()
    }
}
