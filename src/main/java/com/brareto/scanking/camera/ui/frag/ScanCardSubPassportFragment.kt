/*
 * Runs the passport step of the card-scanning flow for the CameraFunctionListBean passed in its
 * arguments. initData binds that bean and a fragment-scoped ImageBatchViewModel to the layout, and
 * initView wires the debounced buttons. Going back hands the bean to the activity-scoped
 * ScanCardViewModel. Imported or captured images go into the batch view model. Each successful
 * capture also sends a "scanner_start" stats event through a StatsProvider that ProviderRegistry
 * creates on first use.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubPassportBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.ImageBatchViewModel
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanCardSubPassportFragment :
    BaseBindingFragment<CameraFragmentScanCardSubPassportBinding>() {
    /**
     * Scoped to the activity, so sibling fragments share this instance.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val scanCardViewModel: ScanCardViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each passport screen keeps its own image batch.
     */
    private val passportViewModel: ImageBatchViewModel by viewModels()
    /**
     * Nullable, because it is read from the arguments that newInstance fills.
     */
    private val bean by parcelableArg<CameraFunctionListBean>()
    private val resourceSelectorProvider: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    companion object FACTORY {
        fun newInstance(bean: CameraFunctionListBean) =
            ScanCardSubPassportFragment().apply {
                arguments = bundleOf("bean" to bean)
            }
    }

    override fun initData() {
        binding.item = bean
        binding.vm = passportViewModel
        passportViewModel.setCameraFunction(bean)
    }

    override fun initView() {
        binding.tvGoBack.setDebouncedClick {
            // If the bean is missing, the click does nothing.
            scanCardViewModel.emitOutSubFunction(bean ?: return@setDebouncedClick)
        }
        binding.tvImportPic.setDebouncedClick {
            // Tied to the view lifecycle and held until the screen is resumed, so the selector
            // returns to a live view.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                passportViewModel.editImages(resourceSelectorProvider.selectPhotos(1))
            }
        }
        binding.ivAllImage.setDebouncedClick {
            // Called with no images, unlike the import path.
            passportViewModel.editImages()
        }
        binding.flTakePhoto.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // A null result shows a toast and ends the coroutine, so no image is added and no
                // stats are sent.
                val uri =
                    cameraViewModel.takePhoto(requireActivity(), binding.tvImportPic)
                        ?: run {
                            ToastUtils.show("扫描失败,请稍后重试")
                            return@launchWhenResumed
                        }
                passportViewModel.addImage(uri)
                val map = HashMap<String, Any>().apply {
                    // A missing bean or name is stored as the text "null", not left out.
                    put("name", bean?.name.toString())
                    put("usertype", if (UserInfoPreferences.isVip()) "会员" else "用户")
                }
                // Look up the registered stats provider, creating and initialising it on first use
                val statsProvider = synchronized(ProviderRegistry) {
                    // Reading and creating the provider under one lock means concurrent callers
                    // build at most one instance, which is then cached in providers.
                    var provider =
                        ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (provider == null) {
                        val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (implClass != null) {
                            provider = try {
                                // Needs a public no-argument constructor on the registered class.
                                val instance = implClass.newInstance() as StatsProvider
                                ProviderRegistry.providers[StatsProvider::class.java] = instance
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
                    provider
                } ?: throw NullPointerException(
                    "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                )
                // The event name and map reach the provider only after a photo was captured and
                // added.
                statsProvider.uploadMapMessage(AppContextHolder.application, "scanner_start", map)
            }
        }
    }

}
