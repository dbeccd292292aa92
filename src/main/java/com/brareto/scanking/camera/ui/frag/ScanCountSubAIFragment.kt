/*
 * Shows one AI scan function, taken from the fragment's arguments, with three actions: go back,
 * import a photo, or take a photo. An imported or captured image goes to SingleImageEditViewModel.
 * That view model is scoped to this fragment, while the camera and scan-count view models belong
 * to the activity and are shared with it. initData binds the bean and view model into the layout,
 * and initView wires the clicks. Taking a photo also uploads a "scanner_start" stats event through
 * a provider looked up in ProviderRegistry.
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
import com.brareto.scanking.camera.databinding.CameraFragmentScanCountSubAiBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.ScanCountViewModel
import com.brareto.scanking.camera.vm.SingleImageEditViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment
import kotlinx.coroutines.delay

class ScanCountSubAIFragment : BaseBindingFragment<CameraFragmentScanCountSubAiBinding>() {

    /**
     * Read from the fragment arguments, so it may be null; every use below goes through a safe
     * call.
     */
    private val bean by parcelableArg<CameraFunctionListBean>()
    private val cameraViewModel by activityViewModels<CameraViewModel>()
    private val scanCountViewModel by activityViewModels<ScanCountViewModel>()
    /**
     * Each instance of this fragment gets its own editing state, unlike the activity-scoped view
     * models above.
     */
    private val aiViewModel by viewModels<SingleImageEditViewModel>()
    private val resourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    companion object {
        fun newInstance(bean: CameraFunctionListBean): ScanCountSubAIFragment {
            val f = ScanCountSubAIFragment()
            // Arguments are restored when the system recreates the fragment, so the bean survives
            // that, unlike a constructor parameter.
            f.arguments = bundleOf("bean" to bean)
            return f
        }
    }

    override fun initData() {
        binding.item = bean
        binding.vm = aiViewModel
        aiViewModel.setFunctionBean(bean)
    }

    override fun initView() {
        binding.tvGoBack.setDebouncedClick {
            // Asks the shared scan-count view model to leave this sub-function; when bean is null
            // nothing happens.
            bean?.let { scanCountViewModel.emitOutSubFunction(it) }
        }
        binding.tvImportPic.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Only the first selected item is used; a null or empty result sends nothing.
                resourceSelectorProvider.selectPhotos(1, 1)?.getOrNull(0)?.let {
                    aiViewModel.sendImage(it)
                }
            }
        }
        binding.flTakePhoto.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val uri = cameraViewModel.takePhoto(requireActivity())
                // A null uri from the suspended capture means failure; the toast is shown and the
                // coroutine returns before any edit or stats upload.
                if (uri == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                delay(300)
                aiViewModel.editImage(uri)

                val map = HashMap<String, Any>()
                // With a null bean or name this stores the text "null", so the map never holds a
                // null value.
                map["name"] = bean?.name.toString()
                // The user type is chosen once, per tap, from the VIP flag.
                map["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"

                // Look up the registered stats provider, creating and initialising it on first use
                val registry = ProviderRegistry
                // Lookup and lazy creation run under a lock on the registry. The new instance is
                // put in providers before init is called. Any creation or init failure is printed
                // and turned into null.
                val statsProvider = synchronized(registry) {
                    var provider = registry.providers[StatsProvider::class.java] as? StatsProvider
                    if (provider == null) {
                        val implClass = registry.providerClasses[StatsProvider::class.java]
                        if (implClass != null) {
                            provider = try {
                                val instance = implClass.newInstance() as StatsProvider
                                registry.providers[StatsProvider::class.java] = instance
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
                    // The block yields null when no implementation class is registered or creation
                    // failed, and that leads to the throw below.
                    provider
                } ?: throw NullPointerException(
                    "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                )
                // Reached only after a successful capture and lookup, so a failed photo sends no
                // event.
                statsProvider.uploadMapMessage(AppContextHolder.application, "scanner_start", map)
            }
        }
    }

}
