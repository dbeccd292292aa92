/*
 * Runs a camera fix screen: it passes the argument bean to a fragment-scoped edit view model,
 * shares the activity-scoped camera view model, and adds or removes a child guide fragment
 * whenever the edit model's enabled flag changes. A shutter tap captures a photo, passes it to the
 * edit model, then uploads a "scanner_start" stats event through a StatsProvider that is looked up
 * or created on first use. An import tap hands the first picked image to the edit model, and the
 * back button only sets the camera model's isReady flag.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraFragmentPhotoFixBinding
import com.brareto.scanking.camera.vm.CameraEditViewModel
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment
import kotlinx.coroutines.delay

class PhotoFixFragment :
    BaseBindingFragment<CameraFragmentPhotoFixBinding>() {
    /**
     * Scoped to the activity, so the same instance is shared with other fragments of that
     * activity; the edit model below lives only as long as this fragment.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels<CameraViewModel>()
    private val fixViewModel: CameraEditViewModel by viewModels<CameraEditViewModel>()
    private val resourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)
    /**
     * May be null; then the guide resource falls back to an empty string and the stats name
     * becomes the text "null".
     */
    private val bean: CameraFunctionListBean? by parcelableArg()

    override fun initData() {
        fixViewModel.setCameraFunction(bean)

        // Each emission rebuilds the guide, so a repeated true replaces the current guide instead
        // of stacking a second one.
        fixViewModel.enabled.observe(viewLifecycleOwner) {
            showGuide(it)
        }
    }

    private fun showGuide(visible: Boolean) {
        // 引导页
        childFragmentManager.findFragmentByTag("guideFragment")?.let {
            // commitNow applies the removal at once, so the tag is free before a new guide is
            // added under the same tag.
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        if (visible) {
            val guideFragment =
                ScanCommonGuideFragment.createFromArgs(
                    bean?.guideResource ?: "",
                    bean?.guideHint
                ) {
                    // Closing the guide sets enabled to false, and the observer then removes the
                    // guide fragment.
                    fixViewModel.enabled.value = false
                }
            childFragmentManager.beginTransaction()
                .add(R.id.flGuideRoot, guideFragment, "guideFragment")
                .show(guideFragment).commit()
        }
    }

    override fun initView() {
        binding.vm = fixViewModel
        binding.cameraVm = cameraViewModel

        binding.flTakePhoto.setDebouncedClick {
            lifecycleScope.launchWhenResumed {
                val photo = cameraViewModel.takePhoto(requireActivity())
                // A failed capture only shows a toast, so no edit and no stats event follow.
                if (photo == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                // Waits 300 ms after capture before the photo goes to the edit model.
                delay(300)
                fixViewModel.editImage(photo)

                val hashMap = hashMapOf<String, Any>()
                hashMap["name"] = bean?.name.toString()
                hashMap["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"

                // Look up the registered StatsProvider, creating and initializing it on first use
                val statsProvider: StatsProvider? = synchronized(ProviderRegistry) {
                    // Runs under a lock on ProviderRegistry, so concurrent callers cannot both
                    // create and register an instance.
                    var found = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (found == null) {
                        val providerClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (providerClass != null) {
                            var created: StatsProvider? = null
                            try {
                                val instance = providerClass.newInstance() as StatsProvider
                                // The instance is registered before init runs, so if init throws,
                                // it stays in the registry while this call still gets null.
                                ProviderRegistry.providers[StatsProvider::class.java] = instance
                                instance.init(AppContextHolder.application.applicationContext)
                                created = instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            found = created
                        }
                    }
                    found
                }
                // Reached when no implementation class is registered or its creation failed; the
                // exception ends the coroutine.
                if (statsProvider == null) {
                    throw NullPointerException(
                        "not found provider impl : " + StatsProvider::class.java.simpleName +
                            " , please check @Provider"
                    )
                }
                statsProvider.uploadMapMessage(AppContextHolder.application, "scanner_start", hashMap)
            }

        }

        binding.tvImportPic.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val list = resourceSelectorProvider.selectPhotos(1, 1)
                // Only the first picked image is used; a null or empty result does nothing.
                list?.getOrNull(0)?.let { photo ->
                    fixViewModel.editImageWithProvider(photo)
                }
            }
        }

        binding.tvGoBack.setDebouncedClick {
            // This tap only sets the flag and does not navigate here.
            cameraViewModel.isReady.value = true
        }
    }
}
