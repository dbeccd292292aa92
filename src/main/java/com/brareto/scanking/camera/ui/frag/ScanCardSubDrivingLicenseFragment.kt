/*
 * Runs the driving-license scanning sub-screen. It takes a CameraFunctionListBean from its
 * arguments and binds it, together with a MultiImageEditViewModel owned by this fragment, to the
 * layout. The back button reports to the ScanCardViewModel shared with the activity. The import
 * button hands the photo selector's result to the image editor. The shutter takes a photo through
 * the shared CameraViewModel, adds it to the editor, and logs a "scanner_start" stats event.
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
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.MultiImageEditViewModel
import com.brareto.scanking.camera.vm.ScanCardViewModel
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.ResourceSelectorProvider
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseBindingFragment
import com.brareto.scanking.camera.databinding.CameraFragmentScanCardSubDrivingLicenseBinding

/**
 * 扫描驾驶证
 */
class ScanCardSubDrivingLicenseFragment : BaseBindingFragment<CameraFragmentScanCardSubDrivingLicenseBinding>() {

    /**
     * Null when the arguments have no bean, so every use below has to handle null.
     */
    private val bean by parcelableArg<CameraFunctionListBean>()
    private val cameraViewModel: CameraViewModel by activityViewModels()
    private val scanCardViewModel: ScanCardViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each instance keeps its own image list. The camera and scan-card
     * models are shared with the activity.
     */
    private val drivingLicenseViewModel: MultiImageEditViewModel by viewModels()

    // 图片选择器
    private val resourceSelectorProvider: ResourceSelectorProvider by ProviderLazy(ResourceSelectorProvider::class.java)

    override fun initData() {
        binding.item = bean
        binding.vm = drivingLicenseViewModel
        // Receives the bean even when it is null.
        drivingLicenseViewModel.setCameraFunction(bean)
    }

    override fun initView() {
        // 点击返回按钮
        binding.tvGoBack.setDebouncedClick {
            // With no bean, the back click does nothing.
            bean?.let { bean -> scanCardViewModel.emitOutSubFunction(bean) }
        }
        // 选择图片
        binding.tvImportPic.setDebouncedClick {
            // The block waits until the view's lifecycle is resumed, so the selector and editor
            // run only while the screen is in front.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // The selector's result goes straight to editImages.
                drivingLicenseViewModel.editImages(resourceSelectorProvider.selectPhotos(1))
            }
        }
        // 查看所有图片
        binding.ivAllImage.setDebouncedClick {
            drivingLicenseViewModel.editImages()
        }
        // 拍照
        binding.flTakePhoto.setDebouncedClick {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // A null result from takePhoto skips the image and stats work and shows the
                // failure toast instead.
                cameraViewModel.takePhoto(requireActivity(), binding.tvImportPic)?.run {
                    drivingLicenseViewModel.addImage(this)
                    HashMap<String, Any>().apply {
                        // If bean is null this records the string "null" rather than leaving the
                        // key out.
                        put("name", bean?.name.toString())
                        put("usertype", if (UserInfoPreferences.isVip()) "会员" else "用户")
                    }.let { map ->
                        // 取已注册的统计服务实例，没有时按注册的实现类创建并初始化
                        val statsProvider = synchronized(ProviderRegistry) {
                            (ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider)
                                ?: ProviderRegistry.providerClasses[StatsProvider::class.java]?.let { implClass ->
                                    try {
                                        (implClass.newInstance() as StatsProvider).also { instance ->
                                            ProviderRegistry.providers[StatsProvider::class.java] = instance
                                            instance.init(application.applicationContext)
                                        }
                                    } catch (e: InstantiationException) {
                                        // Any creation failure is printed and turned into null,
                                        // which reaches the NullPointerException below.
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
                        } ?: throw NullPointerException(
                            "not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider"
                        )
                        // Runs only when a provider instance was found or created.
                        statsProvider.uploadMapMessage(
                            application,
                            "scanner_start",
                            map
                        )
                    }
                } ?: ToastUtils.show("扫描失败,请稍后重试")
            }
        }
    }

    companion object {
        fun newInstance(bean: CameraFunctionListBean): ScanCardSubDrivingLicenseFragment {
            return ScanCardSubDrivingLicenseFragment().apply {
                // The bean is stored under the "bean" key, and the fragment reads it back from its
                // arguments.
                arguments = bundleOf(
                    "bean" to bean
                )
            }
        }
    }

}
