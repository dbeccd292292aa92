/*
 * Shows one card-scanning function, passed in as a CameraFunctionListBean, and handles its
 * buttons: go back, import one photo, open the collected images, and take a photo. The camera and
 * scan-card view models are scoped to the activity, so they are shared with the host. The image
 * list lives in a view model scoped to this fragment. A successful capture adds the image and then
 * sends a "scanner_start" stats event through a StatsProvider looked up from ProviderRegistry.
 */
package com.brareto.scanking.camera.ui.frag

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.application
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubBankCardBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.MultiImageViewModel
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment
import java.util.HashMap

class ScanCardSubBankCardFragment : BaseBindingFragment<CameraFragmentScanCardSubBankCardBinding>() {

    companion object {
        /**
         * The arguments bundle is the only place the bean is stored. A fragment built without this
         * method has no bean, and every bean-dependent action then does nothing or uses null.
         */
        fun newInstance(bean: CameraFunctionListBean): ScanCardSubBankCardFragment {
            return ScanCardSubBankCardFragment().apply {
                arguments = bundleOf("bean" to bean)
            }
        }
    }

    /**
     * This is nullable: initData passes it to the binding and the view model even when it is
     * absent.
     */
    private val bean: CameraFunctionListBean? by parcelableArg()

    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val scanCardViewModel by activityViewModels<ScanCardViewModel>()
    private val resultViewModel by viewModels<MultiImageViewModel>()
    private val resourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    override fun initData() {
        binding.item = bean
        binding.vm = resultViewModel
        resultViewModel.setCameraFunction(bean)
    }

    override fun initView() {
        binding.tvGoBack.setDebouncedClick {
            // This check is what makes the !! below hold. A delegated property cannot be
            // smart-cast, so the null test has to be repeated explicitly.
            bean ?: return@setDebouncedClick
            scanCardViewModel.emitOutSubFunction(bean!!)
        }

        binding.tvImportPic.setDebouncedClick {
            // The block is suspended until the view lifecycle is at least RESUMED. The picked
            // photo is therefore handed to the view model only while the fragment is visible.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                resultViewModel.editImages(resourceSelectorProvider.selectPhotos(1))
            }
        }

        binding.ivAllImage.setDebouncedClick {
            resultViewModel.editImages()
        }

        binding.flTakePhoto.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val uri = cameraViewModel.takePhoto(requireActivity(), binding.ivAllImage)
                // A null uri counts as a failed capture: a toast is shown, and neither the image
                // nor the stats event is recorded.
                if (null == uri) {
                    ToastUtils.show("\u626b\u63cf\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5")
                    return@launchWhenResumed
                }

                resultViewModel.addImage(uri)
                val counterMap = HashMap<String, Any>()
                // If the bean is null, toString on the null name yields the text "null" rather
                // than throwing.
                counterMap["name"] = bean?.name.toString()
                counterMap["usertype"] = if (UserInfoPreferences.isVip()) "\u4f1a\u5458" else "\u7528\u6237"

                // Look up the registered stats provider, creating and caching it on first use
                val registry = ProviderRegistry
                // Creation happens under a lock on the registry, so concurrent callers cannot
                // create two instances. The instance is cached before init runs. If init throws,
                // this call gets null, but later calls find the cached instance.
                val found: StatsProvider? = synchronized(registry) {
                    var cached = registry.providers[StatsProvider::class.java] as? StatsProvider
                    if (cached == null) {
                        val implClass = registry.providerClasses[StatsProvider::class.java]
                        if (implClass != null) {
                            var created: StatsProvider? = null
                            try {
                                val instance = implClass.newInstance() as StatsProvider
                                registry.providers[StatsProvider::class.java] = instance
                                instance.init(application.applicationContext)
                                created = instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            cached = created
                        }
                    }
                    cached
                }
                // A missing implementation class or a failed creation ends here. The
                // NullPointerException is thrown inside the coroutine, after the image has already
                // been added.
                val statsProvider = found ?: throw NullPointerException(
                    "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                )
                statsProvider.uploadMapMessage(
                    application,
                    "scanner_start",
                    counterMap
                )
            }
        }
    }
}
