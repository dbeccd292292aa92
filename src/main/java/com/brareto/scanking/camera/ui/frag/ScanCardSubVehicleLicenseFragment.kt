/*
 * Screen for one card-scanning function: the selected function bean comes in through the fragment
 * arguments and is bound to the layout and to a fragment-scoped image-edit view model. Camera
 * capture and photo import both feed images into that view model, while the camera and scan-card
 * view models are shared with the host activity. The back button reports the bean to the scan-card
 * view model instead of leaving directly. After a successful capture, a stats event is uploaded
 * through a provider taken from a shared registry and created under a lock on first use.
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
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubVehicleLicenseBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.MultiImageEditViewModel2
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

class ScanCardSubVehicleLicenseFragment :
    BaseBindingFragment<CameraFragmentScanCardSubVehicleLicenseBinding>() {

    companion object {
        fun newInstance(bean: CameraFunctionListBean): ScanCardSubVehicleLicenseFragment {
            val fragment = ScanCardSubVehicleLicenseFragment()
            // Storing the bean in the arguments lets it survive fragment recreation, unlike a
            // constructor parameter.
            fragment.arguments = bundleOf(
                "bean" to bean
            )
            return fragment
        }
    }

    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val scanCardViewModel: ScanCardViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each instance keeps its own images, unlike the two
     * activity-scoped models above.
     */
    private val vehicleViewModel: MultiImageEditViewModel2 by viewModels()
    /**
     * Nullable: initData passes null straight through, and the stats name becomes the text "null"
     * when it is missing.
     */
    private val bean: CameraFunctionListBean? by parcelableArg()

    private val resourceProvider: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    override fun initData() {
        binding.item = bean
        binding.vm = vehicleViewModel
        vehicleViewModel.setFunctionBean(bean)
    }

    override fun initView() {
        binding.tvGoBack.setDebouncedClick {
            // With no bean there is nothing to report, so the click is ignored.
            val currentBean = bean ?: return@setDebouncedClick
            scanCardViewModel.emitOutSubFunction(currentBean)
        }

        binding.tvImportPic.setDebouncedClick {
            // The coroutine runs only while the view lifecycle is resumed and is cancelled when
            // that view is destroyed.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                vehicleViewModel.sendImages(resourceProvider.selectPhotos(1))
            }
        }

        binding.ivAllImage.setDebouncedClick {
            // Called with no images, so the view model's default argument applies.
            vehicleViewModel.sendImages()
        }

        binding.flTakePhoto.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val uri = cameraViewModel.takePhoto(requireActivity(), binding.tvImportPic)
                // A null uri means capture failed, so the user sees a toast and neither an image
                // nor a stats event is recorded.
                if (uri == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                vehicleViewModel.addImage(uri)
                val map: HashMap<String, Any> = HashMap()
                // For example, a null bean gives bean?.name as null, and toString() turns it into
                // "null".
                map["name"] = bean?.name.toString()
                // The user type is read at capture time, so a change in VIP state between shots is
                // reflected.
                map["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"
                // Look up the registered StatsProvider, creating and initialising it on first use
                val statsProvider: StatsProvider = synchronized(ProviderRegistry) {
                    // Fast path that reuses an instance already cached in the registry.
                    var instance = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                    if (instance == null) {
                        val clazz = ProviderRegistry.providerClasses[StatsProvider::class.java]
                        if (clazz != null) {
                            instance = try {
                                val created = clazz.newInstance() as StatsProvider
                                // Cached while the lock is held, so concurrent lookups cannot
                                // create a second instance.
                                ProviderRegistry.providers[StatsProvider::class.java] = created
                                created.init(AppContextHolder.application.applicationContext)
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
                    // Null when no class is registered or creation failed; the elvis then throws,
                    // ending this coroutine.
                    instance
                } ?: throw NullPointerException(
                    "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                )
                // Sent only after the image was added, so it counts successful captures only.
                statsProvider.uploadMapMessage(AppContextHolder.application, "scanner_start", map)
            }
        }
    }


}
