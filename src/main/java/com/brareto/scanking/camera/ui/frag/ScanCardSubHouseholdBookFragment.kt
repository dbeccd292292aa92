/*
 * Shows one scan-card sub-function screen driven by the CameraFunctionListBean passed through
 * newInstance. Going back hands the bean to the activity-shared ScanCardViewModel. Importing or
 * capturing feeds images into a fragment-scoped ImageListViewModel. After a successful capture, a
 * "scanner_start" event is reported through a StatsProvider looked up under a lock on
 * ProviderRegistry. initData gives the list view model its camera function before any click can
 * add images.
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
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubHouseholdBookBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.ImageListViewModel
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment

/**
 *  desc 户口薄
 */
class ScanCardSubHouseholdBookFragment :
    BaseBindingFragment<CameraFragmentScanCardSubHouseholdBookBinding>() {

    /**
     * Create instances only through newInstance, so the argument bundle holds the bean that
     * Android restores when it recreates the fragment.
     */
    companion object Factory {
        fun newInstance(bean: CameraFunctionListBean) = ScanCardSubHouseholdBookFragment().apply {
            arguments = bundleOf("bean" to bean)
        }
    }

    /**
     * Nullable: if the argument is missing, go-back does nothing and the reported name becomes
     * "null".
     */
    private val bean by parcelableArg<CameraFunctionListBean>()
    /**
     * Activity-scoped, so this and the next view model are shared with other fragments of the same
     * activity.
     */
    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val scanCardViewModel by activityViewModels<ScanCardViewModel>()
    /**
     * Fragment-scoped, so each fragment instance keeps its own image list.
     */
    private val subHouseholdViewModel by viewModels<ImageListViewModel>()


    private val resourceSelectorProvider: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    override fun initData() {
        binding.item = bean
        binding.vm = subHouseholdViewModel
        subHouseholdViewModel.setCameraFunction(bean)
    }

    override fun initView() {
        // Only emits when a bean exists.
        binding.tvGoBack.setDebouncedClick {
            bean?.let { scanCardViewModel.emitOutSubFunction(it) }
        }

        binding.tvImportPic.setDebouncedClick {
            // selectPhotos suspends while the picker is open, and maxCount = 1 limits each import
            // to one picture.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                subHouseholdViewModel.editImages(
                    resourceSelectorProvider.selectPhotos(maxCount = 1)
                )
            }
        }

        binding.ivAllImage.setDebouncedClick {
            // Called without a selection, so it relies on the default argument of editImages.
            subHouseholdViewModel.editImages()
        }

        binding.flTakePhoto.setDebouncedClick {
            // Waits until the fragment is resumed and is cancelled with the view lifecycle, so
            // requireActivity() and binding are used while the view exists.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val uri = cameraViewModel.takePhoto(
                    requireActivity(),
                    binding.tvImportPic
                )
                // A null uri means the capture failed; nothing is added and no event is sent.
                if (uri == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                } else {
                    subHouseholdViewModel.addImage(uri)
                    val hashMap = HashMap<String, Any>()
                    // toString on a null receiver gives "null", so a missing bean or name is sent
                    // as the text "null" rather than failing.
                    hashMap["name"] = bean?.name.toString()
                    hashMap["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"
                    // Use the cached StatsProvider, or create and initialise it from the registered implementation
                    val statsProvider = synchronized(ProviderRegistry) {
                        // Fast path: the provider was already cached by an earlier lookup.
                        var found = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
                        if (found == null) {
                            // With no registered implementation class, found stays null and the
                            // check below throws.
                            val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                            if (implClass != null) {
                                var created: StatsProvider? = null
                                try {
                                    // Reflective creation needs an accessible no-argument
                                    // constructor; failures are printed and leave created null.
                                    val instance = implClass.newInstance() as StatsProvider
                                    // The instance is cached before init runs, so if init throws,
                                    // created stays null for this call while later lookups find
                                    // the cached instance in ProviderRegistry.providers.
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
                    // Reached when no implementation is registered or creating or initialising it
                    // threw. The exception is thrown inside the coroutine.
                    if (statsProvider == null) {
                        throw NullPointerException(
                            "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                        )
                    }
                    // Sends the event with the name and user-type map built above.
                    statsProvider.uploadMapMessage(AppContextHolder.application, "scanner_start", hashMap)
                }
            }
        }
    }
}
