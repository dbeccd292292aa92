/*
 * Drives a scan-to-text capture screen. Tapping the capture area takes a photo through the
 * activity-scoped camera view model, passes the resulting URI to the fragment-scoped scan view
 * model for editing, and reports a "scanner_start" stats event. Importing instead sends one picked
 * image to the same scan view model. Camera readiness is shared through cameraViewModel.isReady.
 * initData hands over the function bean and observes saveEnabled to add or remove a child guide
 * fragment.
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
import com.brareto.scanking.camera.databinding.CameraFragmentScanToTextBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.SingleImageSaveAltViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanToTextFragment : BaseBindingFragment<CameraFragmentScanToTextBinding>() {

    /**
     * Scoped to the host activity, so any other fragment using this activity-scoped instance sees
     * changes to isReady made here.
     */
    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val scanViewModel by viewModels<SingleImageSaveAltViewModel>()
    private val resourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)
    private val bean by parcelableArg<CameraFunctionListBean>()

    override fun initView() {
        binding.vm = scanViewModel
        binding.cameraVm = cameraViewModel
        binding.flTakePhoto.setDebouncedClick {
            lifecycleScope.launchWhenResumed {
                val uri = cameraViewModel.takePhoto(
                    requireActivity(),
                    binding.tvImportPic
                )
                // Cleared whether or not the photo succeeded; only tvGoBack sets it back to true.
                cameraViewModel.isReady.value = false
                // With a null URI nothing else runs: the image is not edited and no stats event is
                // sent.
                if (uri == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                scanViewModel.editImage(uri)
                val map = HashMap<String, Any>().apply {
                    // bean?.name.toString() gives the text "null" when bean or its name is null,
                    // never a null value.
                    this["name"] = bean?.name.toString()
                    this["usertype"] = if (UserInfoPreferences.isVip()) {
                        "会员"
                    } else {
                        "用户"
                    }
                }
                // Resolve the stats provider, creating and initializing it on first use.
                val statsProvider = synchronized(ProviderRegistry) {
                    // Lookup and creation share one lock on ProviderRegistry, so two callers of
                    // this block cannot both create an instance.
                    var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (provider == null) {
                        val clazz = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (clazz != null) {
                            provider = try {
                                (clazz.newInstance() as StatsProvider).also {
                                    // The instance is put in the map before init is called, so it
                                    // stays registered even if init then throws.
                                    ProviderRegistry.providers[StatsProvider::class.java] = it
                                    it.init(AppContextHolder.application.applicationContext)
                                }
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
                statsProvider.uploadMapMessage(
                    AppContextHolder.application,
                    "scanner_start",
                    map
                )
            }
        }

        binding.tvImportPic.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Only the first returned URI is used; a null or empty result leaves the view
                // model untouched.
                val uri = resourceSelectorProvider.selectPhotos(1, 1)?.getOrNull(0)
                uri?.let { scanViewModel.sendImage(it) }
            }
        }

        binding.tvGoBack.setDebouncedClick {
            cameraViewModel.isReady.value = true
        }
    }

    override fun initData() {
        scanViewModel.setFunctionBean(bean)
        // Each emission rebuilds the guide: true shows a fresh one, false only removes the
        // existing one.
        scanViewModel.saveEnabled.observe(viewLifecycleOwner) { showGuideFragment(it) }
    }

    private fun showGuideFragment(show: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag("guideFragment")
        if (fragment != null) {
            // commitNow removes the old guide synchronously, so the replacement added under the
            // same tag never coexists with it.
            childFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
        if (!show) return

        // A missing guideResource falls back to an empty string, while guideHint may stay null.
        val newFragment = ScanCommonGuideFragment.createFromArgs(
            guideResource = bean?.guideResource ?: "",
            guideHint = bean?.guideHint,
        ) {
            // Setting saveEnabled to false re-triggers the observer in initData, which removes
            // this guide.
            scanViewModel.saveEnabled.value = false
        }
        childFragmentManager.beginTransaction()
            .add(R.id.flGuideRoot, newFragment, "guideFragment").show(newFragment)
            .commit()
    }
}
