/*
 * Camera page for the word-conversion function, pairing the activity-scoped CameraViewModel (photo
 * capture and the isReady flag) with a fragment-scoped CameraViewModel2 that holds the function
 * bean, the captured images and the guide flag. initData hands the argument bean to
 * CameraViewModel2 and observes its camera-enabled flag, which adds or removes a guide child
 * fragment. A capture adds the photo's uri to the image list and uploads a "scanner_start" stats
 * event. Import, view-all and go-back buttons feed images to the editor or reset the capture
 * state.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraFragmentScanToWordBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.CameraViewModel2
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

/**
 * 转 word 界面
 */
class ScanToWordFragment : BaseBindingFragment<CameraFragmentScanToWordBinding>() {

    /**
     * Scoped to the host activity, so isReady and capture state are shared with other fragments of
     * that activity.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val wordViewModel: CameraViewModel2 by viewModels()
    private val resourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)
    /**
     * Read from the fragment arguments and may be null, so every use goes through a safe call.
     */
    private val bean: CameraFunctionListBean? by parcelableArg()

    private fun showGuideIfNeeded(enabled: Boolean) {
        // Removes any existing guide first so repeated true emissions never stack two guides;
        // commitNow finishes the removal before the add below.
        childFragmentManager.findFragmentByTag("guideFragment")?.let {
            childFragmentManager.beginTransaction().also { transaction ->
                transaction.remove(it)
            }.commitNow()
        }
        if (enabled) {
            // Falls back to an empty resource and a null hint when bean is null.
            val guideFragment = ScanCommonGuideFragment.createFromArgs(bean?.guideResource?: "",bean?.guideHint) {
                // Setting the flag false makes the observer call this method with false, which
                // removes the guide.
                wordViewModel.getCameraEnabled().value = false
            }
            childFragmentManager.beginTransaction().also { transaction ->
                transaction.add(R.id.flGuideRoot, guideFragment, "guideFragment").show(guideFragment)
            }.commit()
        }
    }

    /**
     * The bean is passed before observing, so the first flag emission sees the updated function.
     */
    override fun initData() {
        wordViewModel.updateFunction(bean)
        wordViewModel.getCameraEnabled().observe(viewLifecycleOwner, ::showGuideIfNeeded)
    }

    override fun initView() {
        binding.vm = wordViewModel
        binding.cameraVm = cameraViewModel
        binding.flTakePhoto.setDebouncedClick {
            // Capture runs in a coroutine that only proceeds while the fragment is resumed.
            lifecycleScope.launchWhenResumed{
                val uri = cameraViewModel.takePhoto(requireActivity(), binding.tvImportPic)
                // Readiness is cleared after every capture, including a failed one; go-back sets
                // it true again.
                cameraViewModel.isReady.value = false

                // A null uri shows a toast and stops, so no image is added and no stats event is
                // sent.
                if (uri == null){
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                wordViewModel.addImage(uri)
                //统计 -- 上传 扫描 事件
                var maps = HashMap<String, Any>()
                // Yields the text "null" when bean or its name is null.
                maps["name"] = bean?.name.toString()
                maps["usertype"] = if(UserInfoPreferences.isVip()) "会员" else "用户"
                // 取已缓存的统计实现，未缓存时按注册的实现类创建并初始化
                val statsProvider: StatsProvider? = synchronized(ProviderRegistry) {
                    // The lookup and creation happen under a lock on ProviderRegistry, so two
                    // concurrent captures create at most one instance.
                    var cached = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (cached == null) {
                        val providerClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (providerClass != null) {
                            var created: StatsProvider? = null
                            try {
                                val instance = providerClass.newInstance() as StatsProvider
                                // Registered before init runs, so if init throws, this call still
                                // returns null while later lookups get the cached instance.
                                ProviderRegistry.providers[StatsProvider::class.java] = instance
                                instance.init(application.applicationContext)
                                created = instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                // Any creation failure is only printed, leaving created null.
                                e.printStackTrace()
                            }
                            cached = created
                        }
                    }
                    cached
                }
                // With no registered class or a failed creation this throws, after the image was
                // already added.
                val provider = statsProvider
                    ?: throw NullPointerException("not found provider impl : ${StatsProvider::class.java.simpleName} , please check @Provider")
                provider.uploadMapMessage(application, "scanner_start", maps)
            }

        }

        binding.tvImportPic.setDebouncedClick {
            // Uses the view lifecycle scope, so the selection is dropped once the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // The photos returned by the selector go straight to the editor.
                wordViewModel.submitToEditor(resourceSelectorProvider.selectPhotos())
            }
        }

        binding.ivAllImage.setDebouncedClick {
            // Called with no selection, unlike the import button.
            wordViewModel.submitToEditor()
        }

        binding.tvGoBack.setDebouncedClick {
            // Undoes the capture step: readiness is restored and the collected images are cleared.
            cameraViewModel.isReady.value = true
            wordViewModel.clearImages()
        }
    }

}
