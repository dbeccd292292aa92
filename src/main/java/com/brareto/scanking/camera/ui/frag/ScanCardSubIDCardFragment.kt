/*
 * Runs the ID-card step of the card scanner. The card bean comes from the fragment arguments.
 * initData binds it to the layout and passes it to a fragment-scoped IdCardViewModel. Images reach
 * that view model either from the resource selector or from a capture made by the activity-scoped
 * CameraViewModel, and each successful capture also uploads a "scanner_start" stats event. Going
 * back reports the bean to the activity-scoped ScanCardViewModel, while retake only sets the side
 * back to PORTRAIT.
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
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubIdCardBinding
import com.brareto.scanking.camera.ui.widget.IDCardSide
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.IdCardViewModel
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanCardSubIDCardFragment : BaseBindingFragment<CameraFragmentScanCardSubIdCardBinding>() {

    /**
     * The two activity-scoped view models are shared with the host activity, while subViewModel
     * lives and is cleared with this fragment.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val scanCardViewModel: ScanCardViewModel by activityViewModels()
    private val subViewModel: IdCardViewModel by viewModels()

    /**
     * Read from the arguments that newInstance fills; it is null when the fragment is built
     * without them.
     */
    private val bean: CameraFunctionListBean? by parcelableArg()

    private val resourceSelectorProvider: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    companion object {
        fun newInstance(bean: CameraFunctionListBean): ScanCardSubIDCardFragment {
            return ScanCardSubIDCardFragment().apply {
                arguments = bundleOf(
                    "bean" to bean
                )
            }
        }
    }

    override fun initView() {

        binding.tvGoBack.setDebouncedClick {
            // With a null bean the lambda returns early and nothing is emitted.
            scanCardViewModel.emitOutSubFunction(bean ?: return@setDebouncedClick)
        }
        binding.tvImportPic.setDebouncedClick {
            // The block is suspended until the view lifecycle is resumed and is cancelled when the
            // view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                subViewModel.selectImages(resourceSelectorProvider.selectPhotos(1, 2))
            }
        }
        binding.tvRetake.setDebouncedClick {
            // Resetting the side is the whole retake action here; already selected images are not
            // touched.
            subViewModel.side.value = IDCardSide.PORTRAIT
        }

        binding.flTakePhoto.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // A null uri means the capture gave no image, so the user sees a toast and no
                // stats event is sent.
                val uri = cameraViewModel.takePhoto(requireActivity(), binding.tvImportPic, true)
                if (uri == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                subViewModel.selectImage(uri)
                val params = hashMapOf<String, Any>()
                    .apply {
                        // On a null bean or name, toString() records the literal text "null".
                        put("name", bean?.name.toString())
                        put(
                            "usertype",
                            if (UserInfoPreferences.isVip()) "会员" else "用户"
                        )
                    }
                // Look up the cached stats provider, creating and initialising it on first use
                val statsProvider = synchronized(ProviderRegistry) {
                    // The whole lookup runs under the ProviderRegistry lock, so concurrent callers
                    // see a single cached instance.
                    var provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (provider == null) {
                        val providerClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (providerClass != null) {
                            provider = try {
                                val instance = providerClass.newInstance() as StatsProvider
                                // The instance is cached before init runs, so if init throws, the
                                // catch below yields null for this call while the map keeps the
                                // instance.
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
                    // This is null if no class is registered for StatsProvider or its creation
                    // failed; the throw below then fails inside the coroutine.
                    provider
                }
                (statsProvider ?: throw NullPointerException(
                    "not found provider impl : " +
                            StatsProvider::class.java.simpleName + " , please check @Provider"
                )).uploadMapMessage(
                    AppContextHolder.application,
                    "scanner_start", params
                )
            }
        }


    }

    /**
     * The bean may be null here and is passed through to setCameraFunction as is.
     */
    override fun initData() {
        binding.item = bean
        binding.vm = subViewModel
        subViewModel.setCameraFunction(bean)
    }
}
