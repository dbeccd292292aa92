/*
 * Hosts a scan-to-Excel camera screen that collects photos into a batch held by a fragment-scoped
 * SyncedBatchEditViewModel. It shares camera readiness with sibling screens through an
 * activity-scoped CameraViewModel. Whenever batchEnabled changes, a guide child fragment is
 * removed and, if the new value is true, added again. Each capture adds one image to the batch and
 * then reports a stats event through a provider looked up from ProviderRegistry.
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
import com.brareto.scanking.camera.databinding.CameraFragmentScanToExcelBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.SyncedBatchEditViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanToExcelFragment :
    BaseBindingFragment<CameraFragmentScanToExcelBinding>() {

    private val bean: CameraFunctionListBean? by parcelableArg()
    /**
     * Scoped to this fragment, so batch state is dropped with it, while cameraViewModel below is
     * shared across the activity.
     */
    private val excelViewModel: SyncedBatchEditViewModel by viewModels()
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val resourceSelector by ProviderLazy(ResourceSelectorProvider::class.java)

    override fun initData() {
        excelViewModel.setFunctionBean(bean)
        // Each emission, including the current value on first observe, rebuilds the guide, so it
        // tracks batchEnabled exactly.
        excelViewModel.batchEnabled.observe(viewLifecycleOwner) { showGuide(it) }
    }

    private fun showGuide(visible: Boolean) {
        // Remove any guide already shown before adding a new one
        childFragmentManager.findFragmentByTag("guideFragment")?.let {
            // commitNow removes synchronously, so the later add under the same tag never coexists
            // with the old guide.
            childFragmentManager.beginTransaction().remove(it).commitNow()
        }
        if (visible) {
            val guideResource = bean?.guideResource.orEmpty()
            val guideHint = bean?.guideHint
            val guideFragment = ScanCommonGuideFragment
                .createFromArgs(guideResource, guideHint) {
                    // Closing the guide sets batchEnabled to false, which re-enters showGuide
                    // through the observer and removes this guide.
                    excelViewModel.batchEnabled.value = false
                }
            childFragmentManager.beginTransaction()
                .add(R.id.flGuideRoot, guideFragment, "guideFragment")
                .show(guideFragment)
                .commit()
        }
    }

    override fun initView() {
        binding.vm = excelViewModel
        binding.cameraVm = cameraViewModel
        binding.flTakePhoto.setDebouncedClick {
            // Tied to the fragment's own lifecycle, not the view's, and suspended until the
            // fragment is resumed.
            lifecycleScope.launchWhenResumed {
                // 启动拍照，等待结果
                val uri = cameraViewModel.takePhoto(requireActivity(),
                    binding.tvImportPic)
                    // The camera is marked not ready whenever takePhoto returns, even when it
                    // returns null.
                    cameraViewModel.isReady.value = false
                // A null uri ends the click here with a toast, so nothing is added and no stats
                // event is sent.
                if (uri == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                excelViewModel.addImage(uri)
                //统计
                val params = HashMap<String,Any>()
                // A null bean yields the literal text "null" through toString.
                params["name"]= bean?.name.toString()
                params["usertype"]= if(UserInfoPreferences.isVip()) "会员" else "用户"
                val registry = ProviderRegistry
                // The lookup and creation run under a lock on the registry, so concurrent callers
                // create at most one instance; a cached instance is reused, otherwise the
                // registered class is instantiated, stored and initialised with the application
                // context, and any exception leaves the result null.
                val statsProvider: StatsProvider? = synchronized(registry) {
                    var instance = registry.providers[StatsProvider::class.java] as? StatsProvider
                    if (instance == null) {
                        val implClass = registry.providerClasses[StatsProvider::class.java]
                        if (implClass != null) {
                            var created: StatsProvider? = null
                            try {
                                val provider = implClass.newInstance() as StatsProvider
                                registry.providers[StatsProvider::class.java] = provider
                                provider.init(AppContextHolder.application.applicationContext)
                                created = provider
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            instance = created
                        }
                    }
                    instance
                }
                // Missing provider ends the coroutine with an exception after the image has
                // already been added.
                if (statsProvider == null) {
                    throw NullPointerException("not found provider impl : " + StatsProvider::class.java.simpleName
                            + " , please check @Provider")
                }
                statsProvider.uploadMapMessage(AppContextHolder.application,"scanner_start",params)
            }
        }
        binding.tvImportPic.setDebouncedClick {
            // Uses the view lifecycle scope, so a pending photo selection is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                excelViewModel.sendImages(resourceSelector.selectPhotos())
            }
        }
        binding.ivAllImage.setDebouncedClick {
            excelViewModel.sendImages()
        }
        binding.tvGoBack.setDebouncedClick {
            // Leaving batch mode marks the camera ready again and empties the batch.
            cameraViewModel.isReady.value = true
            excelViewModel.clearBatch()
        }
    }
}
