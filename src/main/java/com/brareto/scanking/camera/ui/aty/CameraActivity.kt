/*
 * Runs the camera screen. On setup it records a statistics event for a function passed in the
 * arguments, takes the function from the launch URI when none was passed, and asks the view model
 * to load the function list. It collects the view model's photo and focus flows to drive the
 * flash, fly-to-target and focus-indicator animations, and observes LiveData to update the flash
 * icon, the pager adapter and the current page. Swipes on the preview move between tabs and taps
 * request focus. A selected function is walked up to its root parent and handed back to the view
 * model's selectFunction.
 */
package com.brareto.scanking.camera.ui.aty

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.boolArg
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.extens.startActivity
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.CameraFragmentFactory
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.bean.CameraFocusEventBean
import com.brareto.scanking.camera.bean.CameraTakePhotoEventBean
import com.brareto.scanking.camera.databinding.CameraActivityBinding
import com.brareto.scanking.camera.ui.dialog.AllFunctionDialog
import com.brareto.scanking.camera.ui.widget.SwipeTouchListener
import com.brareto.scanking.camera.vm.CameraFlashMode
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.LogUtils
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.utils_standard.util.setTransparentStatusBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

class CameraActivity : BaseActivity<CameraActivityBinding>() {
    private val viewModel: CameraViewModel by viewModels()

    /**
     * A nullable flag read from the arguments; only an explicit true turns on single mode when
     * functions are loaded, so null counts as false.
     */
    private val singleMode: Boolean? by boolArg()

    /**
     * The function passed in the arguments. It becomes the initial selection, and when present it
     * keeps applyIntentFunction from replacing it with one from the URI.
     */
    private val targetFunction: CameraFunctionListBean? by parcelableArg()

    /**
     * The pending delayed coroutine that reveals the focus result or fades the focus ring. It is
     * cancelled on every focus event so a fade left over from an earlier focus cannot hide the new
     * indicator.
     */
    private var focusJob: Job? = null

    /**
     * setupSubPages runs on every top-function emission, so this flag keeps selectedFunction
     * observed only once; otherwise each list change would add an observer and onFunctionChanged
     * would run once per observer.
     */
    private var functionObserved = false

    override fun initData() {
        attachBaseVMEvent(viewModel)
        // Set before applyIntentFunction runs, so a function from the arguments takes priority
        // over the URI.
        viewModel.selectedFunction.value = targetFunction

        // 相机方式进入
        targetFunction?.let { bean ->
            val argMap = HashMap<String, Any>()
            // A null name is recorded as the text null, because toString on a nullable value
            // returns that.
            argMap["name"] = bean.name.toString()
            argMap["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"
            //   取出统计实现，首次使用时实例化并缓存
            val registry = ProviderRegistry
            // Under the registry's lock, the cached stats implementation is reused, or the
            // registered class is created by reflection, cached and initialised with the
            // application context. Any exception here gives null, and a null result throws the
            // NullPointerException below, so a missing implementation stops setup at this point.
            val provider = synchronized(registry) {
                var impl = registry.providers[StatsProvider::class.java] as? StatsProvider
                if (impl == null) {
                    val implClass = registry.providerClasses[StatsProvider::class.java]
                    if (implClass != null) {
                        impl = try {
                            val instance = implClass.newInstance() as StatsProvider
                            registry.providers[StatsProvider::class.java] = instance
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
                impl
            } ?: throw NullPointerException(
                "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
            )
            provider.uploadMapMessage(application, "scanner_enter", argMap)
        }

        //   处理 其他应用跳转逻辑
        applyIntentFunction()

        //   加载功能 摄像头数据
        viewModel.loadCameraFunction(singleMode == true)

        // 注册一些通知事件
        this.lifecycleScope.launchWhenResumed {
            // Collection runs only while the activity is resumed. For each photo event, the 9
            // alpha keyframes are spaced 50 ms apart over 400 ms, so the white overlay peaks at
            // 0.6 after 100 ms and fades back to 0.
            viewModel.takePhotoEvents.collect { bean ->
                if (bean.targetView != null) {
                    showPhotoSaveAnim(true, bean)
                }
                // The overlay stays VISIBLE after the flash; the animation ending at alpha 0 is
                // what hides it.
                binding.vFlashAnim.visibility = View.VISIBLE
                //   播放闪光
                (ValueAnimator.ofFloat(
                    0f,
                    0.3f,
                    0.6f,
                    0.5f,
                    0.4f,
                    0.3f,
                    0.2f,
                    0.1f,
                    0f
                )).apply {
                    this.duration = 400
                    addUpdateListener {
                        binding.vFlashAnim.alpha = it.animatedValue as Float
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // The fly animation starts only after the flash ends, so the two play in
                        // sequence.
                        override fun onAnimationEnd(animation: Animator) {
                            playPhotoFlyAnim(bean)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }

                    })
                }.start()
            }
        }
        this.lifecycleScope.launchWhenResumed {
            viewModel.focusEvents.collect { bean ->
                focusJob?.cancel()
                // Start resets the ring to 1.3 scale and transparent, and it cancels and clears
                // any running success or fail mark before the ring scales in.
                if (bean is CameraFocusEventBean.Start) {
                    //   将 对焦点 对齐到 手指触摸的点
                    binding.vFocusView.run {
                        scaleX = 1.3f
                        scaleY = 1.3f
                        alpha = 0f
                    }
                    binding.vFocusSuccessView.animate().cancel()
                    binding.vFocusFailView.animate().cancel()
                    binding.vFocusSuccessView.run {
                        alpha = 0f
                    }
                    binding.vFocusFailView.run {
                        alpha = 0f
                    }
                    // The event coordinates are relative to the preview, so the preview's offset
                    // is added and half the ring size is subtracted to centre it. For example, a
                    // tap at x=200 on a preview at x=0 with an 80 px ring gives a ring x of 160.
                    binding.vFocusView.x = (bean.x + binding.previewView.x - binding.vFocusView.width / 2)
                    binding.vFocusView.y = (bean.y + binding.previewView.y - binding.vFocusView.height / 2)
                    binding.vFocusView.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .start()
                    // This is a timeout. If no later focus event cancels it within 3 s, the fail
                    // mark appears, and the ring fades 1 s later.
                    focusJob = this@CameraActivity.lifecycleScope.launchWhenResumed {
                        //   3秒后 若是未对焦成功,则 直接取消这次对焦
                        delay(3 * 1000)
                        binding.vFocusFailView.animate().alpha(1f).start()
                        delay(1000)
                        binding.vFocusView.animate().alpha(0f).start()
                    }
                } else if (bean is CameraFocusEventBean.End) {
                    //   手指不再 给摄像头对焦点 输入值，对焦完成【成功//失败】
                    focusJob = this@CameraActivity.lifecycleScope.launchWhenResumed {
                        // The success or fail mark stays at alpha 1 here; it is only cleared by
                        // the next Start event.
                        if(bean.success){
                            binding.vFocusSuccessView.animate().alpha(1f).start()
                        }else{
                            binding.vFocusFailView.animate().alpha(1f).start()
                        }
                        delay(1000)
                        binding.vFocusView.animate().alpha(0f).start()
                    }
                }
            }
        }
        viewModel.flashMode.observe(this) { mode ->
            updateFlashIcon(mode)
        }
        viewModel.selectedIndex.observe(this) { index ->
            scrollSubPage(index)
        }
        // Each new list rebuilds the pager adapter from scratch.
        viewModel.topFunctions.observe(this) { list ->
            setupSubPages(list)
        }
    }

    /**
     * A URI only sets the selection when nothing is selected yet. A missing query parameter leaves
     * the matching field null, and an intent with no data changes nothing.
     */
    private fun applyIntentFunction() {
        val effectFunction = viewModel.selectedFunction.value
        if(effectFunction!=null){
            //   不能被打断
            return
        }
        intent.data?.let { uri ->
            val type = uri.getQueryParameter("type")
            val name = uri.getQueryParameter("name")
            val cmdName = uri.getQueryParameter("cmdName")
            LogUtils.print(uri.toString())
            viewModel.selectedFunction.value = CameraFunctionListBean(
                name = name,
                type = type,
                aiCmdName = cmdName
            )
        }
    }

    /**
     * Resets the transforms so each fly animation starts at full size from the view's own
     * position. With no bean, a null URI is loaded.
     */
    private fun showPhotoSaveAnim(visible: Boolean = true, bean: CameraTakePhotoEventBean? = null) {
        binding.ivPhotoSaveAnim.run {
            this.scaleX = 1f
            this.scaleY = 1f
            this.translationX = 0f
            this.translationY = 0f
            this.visibility = if (visible) View.VISIBLE else View.GONE
        }
        Glide.with(this).load(bean?.imageUri).into(binding.ivPhotoSaveAnim)
    }

    /**
     * Scales the saved image down to the target's size and moves it by the screen offset between
     * the preview and the target. For example, a 1080×1920 preview at (0,0) and a 108×192 target
     * at (900,1700) give a scale of 0.1 and a travel of (900,1700).
     */
    private fun playPhotoFlyAnim(bean: CameraTakePhotoEventBean) {
        val targetView = bean.targetView
        //   可以做一个 飞行动画
        if (targetView != null) {
            val cameraLoc = IntArray(2)
            val targetLoc = IntArray(2)
            binding.previewView.getLocationOnScreen(cameraLoc)
            targetView.getLocationOnScreen(targetLoc)
            //   targetView 在横纵两个方向的缩放比
            val xScale = targetView.width.toFloat() / binding.previewView.width.toFloat()
            val yScale = targetView.height.toFloat() / binding.previewView.height.toFloat()
            val travelX = (targetLoc[0].toFloat() - cameraLoc[0].toFloat())
            val travelY = (targetLoc[1] - cameraLoc[1].toFloat())
            binding.ivPhotoSaveAnim.animate()
                .translationX(travelX)
                .translationY(travelY)
                .scaleX(xScale)
                .scaleY(yScale)
                .setDuration(400)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Both end and cancel hide the image, so an interrupted animation does not
                    // leave it on screen.
                    override fun onAnimationEnd(animation: Animator) {
                        showPhotoSaveAnim(false)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        showPhotoSaveAnim(false)
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                .start()
        } else {
            // Without a target there is nothing to fly to, so the image is hidden straight away.
            showPhotoSaveAnim(false)
        }
    }

    /**
     * The touch listeners consume raw events without calling performClick, which is why the lint
     * warning is suppressed.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        setTransparentStatusBar(false)
        binding.vm = viewModel
        viewModel.run {
            startCamera(
                this@CameraActivity,
                binding.previewView
            )
        }
        binding.ivFlashBtn.setDebouncedClick {
            // Cycles AUTO → ON → OFF → AUTO; an unset (null) mode also falls through to AUTO.
            viewModel.flashMode.value = when (viewModel.flashMode.value) {
                CameraFlashMode.AUTO -> CameraFlashMode.ON
                CameraFlashMode.ON -> CameraFlashMode.OFF
                else -> CameraFlashMode.AUTO
            }
        }
        // This overlay handles only swipes between tabs; taps to focus are handled on the preview
        // below.
        binding.vTouchProcess.setOnTouchListener(
            SwipeTouchListener(
                onSwipeLeft = { binding.tabRoot.selectNext() },
                onSwipeRight = { binding.tabRoot.selectPrevious() }
            )
        )
        binding.previewView.setOnTouchListener(
            //   需要拦截 滑动手势，以及 点击手势,
            SwipeTouchListener(
                //   前滑 -> 本组功能下一个
                onSwipeLeft = {
                    binding.tabRoot.selectNext()
                },
                //   后滑 -> 本组功能上一个
                onSwipeRight = {
                    binding.tabRoot.selectPrevious()
                },
                //  点击对焦手势
                onTap = { event ->
                    viewModel.focusPoint(
                        this,
                        binding.previewView,
                        event
                    )
                })
        )
        //   返回上一层
        binding.ivBack.setDebouncedClick {
            finish()
        }
        // Opens only when features exist. The tag lookup stops repeated taps from stacking a
        // second dialog while one is attached.
        binding.tvAllFunction.setDebouncedClick {
            if (viewModel.featureList.isNotEmpty()) {
                this.supportFragmentManager.run {
                    val dialog = AllFunctionDialog()
                    if (this.findFragmentByTag(dialog::class.java.simpleName) is AllFunctionDialog) {
                        return@run
                    }
                    this.beginTransaction()
                        .setCustomAnimations(
                            com.brareto.scanking.common.R.anim.common_anim_translate_bottom_in,
                            com.brareto.scanking.common.R.anim.common_anim_translate_bottom_out
                        )
                        .add(dialog, dialog::class.java.simpleName)
                        .commit()
                }
            }
        }
    }

    /**
     * Any mode other than AUTO or ON, including null, shows the off icon.
     */
    private fun updateFlashIcon(mode: CameraFlashMode?) {
        binding.ivFlashBtn.apply {
            setImageResource(
                when (mode) {
                    CameraFlashMode.AUTO -> R.drawable.camera_icon_flash_auto
                    CameraFlashMode.ON -> R.drawable.camera_icon_flash_on
                    else -> R.drawable.camera_icon_flash_off
                }
            )
        }
    }

    /**
     * Creates each page through the factory from the list item at that position. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED. The selection
     * observer is first registered after the adapter exists, and LiveData then delivers the
     * current value, so the initial selection is handled once pages are set up.
     */
    private fun setupSubPages(list: List<CameraFunctionListBean>) {
        binding.vpSubRoot.apply {
            this.adapter = object : FragmentPagerAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getCount(): Int = list.size
                override fun getItem(position: Int): Fragment {
                    return CameraFragmentFactory.createFragment(list[position])
                }
            }
        }
        if (!functionObserved) {
            functionObserved = true
            viewModel.selectedFunction.observe(this) {
                onFunctionChanged(it)
            }
        }
    }

    /**
     * An index outside the list gives null from getOrNull, so the measuring screen is not opened.
     */
    private fun scrollSubPage(index: Int) {
        binding.vpSubRoot.setCurrentItem(index)
        // AR测距 has no camera page of its own (an empty one): its tab opens the measuring screen
        if (viewModel.topFunctions.value?.getOrNull(index)?.function == CameraFunction.AR_MEASURE) {
            startActivity(MeasureHeightActivity::class.java)
        }
    }

    /**
     * 子功能 变化后触发 【主功能 联动】
     */
    private fun onFunctionChanged(functionBean: CameraFunctionListBean?) {
        // A null function is ignored. Otherwise, 100 ms after resuming, the parent chain is
        // followed to its top. For example, a sub-function whose parent P has no parent ends with
        // selectFunction(P), and a function that has no parent is passed as is.
        functionBean?.let { bean ->
            this@CameraActivity.lifecycleScope.launchWhenResumed {
                delay(100)
                var functionMenuBean = bean.function
                while (functionMenuBean?.parentFunction != null) {
                    functionMenuBean = functionMenuBean?.parentFunction
                }
                viewModel.selectFunction(functionMenuBean)
            }

        }
    }
}
