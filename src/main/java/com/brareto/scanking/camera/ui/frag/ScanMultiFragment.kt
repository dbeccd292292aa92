/*
 * Runs a batch-scanning camera screen by binding a fragment-scoped BatchEditViewModel and the
 * activity-shared CameraViewModel to the layout. Each shutter tap takes a photo, marks the camera
 * not ready, adds the image to the batch and reports a "scanner_start" event through a stats
 * provider that is created lazily. Imported photos go into the same batch. The batchEnabled
 * LiveData adds or removes a child guide fragment, and the guide's confirm callback sets that flag
 * back to false. Going back marks the camera ready again and clears the batch.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraFragmentScanMultiBinding
import com.brareto.scanking.camera.vm.BatchEditViewModel
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanMultiFragment : BaseBindingFragment<CameraFragmentScanMultiBinding>() {

    /**
     * Nullable argument, so every later use goes through a safe call.
     */
    private val bean: CameraFunctionListBean? by parcelableArg()
    private val cameraVm: CameraViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the batch lives only as long as the fragment, while cameraVm is
     * shared with the activity.
     */
    private val scanVm: BatchEditViewModel by viewModels()
    private val resourceSelector: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    override fun initData() {
        scanVm.setFunctionBean(bean)

        // Tied to the view lifecycle, so the guide is rebuilt on each emission only while the view
        // exists.
        scanVm.batchEnabled.observe(viewLifecycleOwner, Observer {
            showGuideOnChange(it)
        })
    }


    override fun initView() {
        binding.vm = scanVm
        binding.cameraVm = cameraVm

        binding.flTakePhoto.setDebouncedClick {
            // The block waits until the fragment is resumed before taking the photo.
            lifecycleScope.launchWhenResumed {
                cameraVm.takePhoto(requireActivity(), binding.tvImportPic).run {
                    // Set to false whether or not the capture succeeded.
                    cameraVm.isReady.value = false
                    // A null capture shows a toast and returns early, so no image is added and no
                    // event is sent.
                    if (this == null) {
                        ToastUtils.show("扫描失败,请稍后重试")
                        return@launchWhenResumed
                    }
                    scanVm.addImage(this)

                    val map = HashMap<String, Any>()
                    // Gives the string "null" when bean or its name is absent.
                    map["name"] = bean?.name.toString()
                    map["usertype"] = if (UserInfoPreferences.isVip()) { "会员" } else { "用户" }

                    // Look up the cached stats provider, creating and initialising it on first use
                    val statsProvider = synchronized(ProviderRegistry) {
                        // Holding the registry lock means only one StatsProvider instance is
                        // created and cached.
                        var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                        if (provider == null) {
                            val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                            if (implClass != null) {
                                // Any exception during creation or init is printed and gives null,
                                // so the elvis after the block throws a NullPointerException
                                // naming the missing implementation.
                                provider = try {
                                    val created = implClass.newInstance() as StatsProvider
                                    ProviderRegistry.providers[StatsProvider::class.java] = created
                                    created.init(application.applicationContext)
                                    created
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
                    statsProvider.uploadMapMessage(application, "scanner_start", map)
                }
            }
        }

        binding.tvImportPic.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // A null result adds nothing; otherwise each selected image is added in order.
                resourceSelector.selectPhotos()?.forEach {
                    scanVm.addImage(it)
                }
            }
        }
        binding.ivAllImage.setDebouncedClick {
            scanVm.sendImages()
        }

        binding.tvGoBack.setDebouncedClick {
            // Restores camera readiness before the batch is emptied.
            cameraVm.isReady.value = true
            scanVm.clearBatch()
        }
    }

    private fun showGuideOnChange(batchEnabled: Boolean) {
        // commitNow removes the old guide at once, so the guide added under the same tag is never
        // a duplicate.
        childFragmentManager.findFragmentByTag("guideFragment")?.run {
            childFragmentManager.beginTransaction().remove(this).commitNow()
        }
        if (batchEnabled) {
            // A missing guide resource becomes an empty string, while the hint may stay null.
            val guideFragment = ScanCommonGuideFragment.createFromArgs(
                bean?.guideResource ?: "",
                bean?.guideHint,
                onConfirm = {
                    scanVm.batchEnabled.value = false
                })
            // Added under the tag that the next call looks up and removes.
            childFragmentManager.beginTransaction()
                .add(
                    R.id.flGuideRoot,
                    guideFragment,
                    "guideFragment"
                )
                .show(guideFragment)
                .commit()
        }
    }
}
