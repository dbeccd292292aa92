/*
 * Drives a single-image scan screen: a shutter tap takes a photo through the activity-shared
 * camera view model, and an import tap picks one picture from the resource selector. A captured
 * image is either returned to the calling activity (single scan mode) or handed to this fragment's
 * save view model for editing, followed by a stats event. A guide child fragment follows
 * saveEnabled: each change removes any existing guide and re-adds one when the value is true.
 * Dismissing the guide sets saveEnabled to false.
 */
package com.brareto.scanking.camera.ui.frag

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.parcelableArg
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.camera.R
import com.brareto.scanking.camera.databinding.CameraFragmentScanSingleBinding
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.SingleImageSaveViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment
import kotlinx.coroutines.delay
import java.util.HashMap

class ScanSingleFragment : BaseBindingFragment<CameraFragmentScanSingleBinding>() {

    /**
     * Scoped to the activity, so camera state such as singleScanMode and isReady is shared with
     * the activity's other fragments.
     */
    private val cameraViewModel: CameraViewModel by activityViewModels()

    /**
     * Scoped to this fragment; its saveEnabled value drives the guide overlay.
     */
    private val scanViewModel: SingleImageSaveViewModel by viewModels()

    private val resourceSelector: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    private val bean by parcelableArg<CameraFunctionListBean>()

    override fun initData() {
        // The argument bean may be null; it is passed on before saveEnabled is observed.
        scanViewModel.setFunctionBean(bean)
        // Tied to the view lifecycle, so showGuide runs only while the view exists.
        scanViewModel.saveEnabled.observe(viewLifecycleOwner) {
            showGuide(it)
        }
    }

    override fun initView() {
        binding.vm = scanViewModel
        binding.cameraVm = cameraViewModel
        binding.flTakePhoto.setDebouncedClick {
            lifecycleScope.launchWhenResumed {
                val img = cameraViewModel.takePhoto(requireActivity())
                // A null image ends the tap with a toast, and no result, edit or stats event
                // follows.
                if (img == null) {
                    ToastUtils.show("扫描失败,请稍后重试")
                    return@launchWhenResumed
                }
                delay(300)

                // Only an explicit true counts; null or false falls through to editing.
                if (cameraViewModel.singleScanMode.value == true) {
                    // Returns the image under the "imageUri" key and closes the activity, skipping
                    // editing and stats.
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("imageUri", img))
                    requireActivity().finish()
                    return@launchWhenResumed
                }

                scanViewModel.editImage(img)

                // 统计
                val params = HashMap<String, Any>()
                // A null bean gives the text "null", because toString is called on the nullable
                // value.
                params["name"] = bean?.name.toString()
                params["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"

                // Look up the registered stats provider, creating and initialising it on first use
                val registry = ProviderRegistry
                var statsProvider: StatsProvider?
                synchronized(registry) {
                    statsProvider = registry.providers[StatsProvider::class.java] as? StatsProvider
                    if (statsProvider == null) {
                        val implClass = registry.providerClasses[StatsProvider::class.java]
                        if (implClass != null) {
                            var created: StatsProvider? = null
                            try {
                                val instance = implClass.newInstance() as StatsProvider
                                // The instance is stored before init runs; if init throws, it
                                // stays registered but created remains null, so this call still
                                // throws below.
                                registry.providers[StatsProvider::class.java] = instance
                                instance.init(AppContextHolder.application.applicationContext)
                                created = instance
                            } catch (e: InstantiationException) {
                                e.printStackTrace()
                            } catch (e: IllegalAccessException) {
                                e.printStackTrace()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            statsProvider = created
                        }
                    }
                }
                // A missing implementation class or a failed creation throws inside the coroutine.
                val provider = statsProvider
                    ?: throw NullPointerException(
                        "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                    )
                provider.uploadMapMessage(
                    AppContextHolder.application,
                    "scanner_start",
                    params
                )
            }
        }
        binding.tvImportPic.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Only the first returned item is sent; a null or empty result sends nothing.
                resourceSelector.selectPhotos(1, 1)?.getOrNull(0)?.let {
                    scanViewModel.sendImage(it)
                }
            }
        }
        binding.tvGoBack.setDebouncedClick {
            // Signals only through the shared camera view model; nothing else happens here.
            cameraViewModel.isReady.setValue(true)
        }


    }

    private fun showGuide(visible: Boolean) {
        // commitNow removes any old guide at once, so a true value never stacks a second guide and
        // a false value just clears it.
        childFragmentManager.findFragmentByTag("guideFragment")?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitNow()
        }
        if (visible) {
            // A missing bean gives an empty resource and a null hint. The dismiss callback sets
            // saveEnabled false, which re-enters showGuide and removes this guide.
            val guideFragment = ScanCommonGuideFragment.createFromArgs(bean?.guideResource ?: "", bean?.guideHint) {
                scanViewModel.saveEnabled.value = false
            }
            childFragmentManager.beginTransaction()
                .add(R.id.flGuideRoot, guideFragment, "guideFragment")
                .show(guideFragment)
                .commit()
        }
    }
}
