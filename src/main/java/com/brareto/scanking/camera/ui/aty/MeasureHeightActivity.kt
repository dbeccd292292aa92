/*
 * Runs a two-step camera flow that computes a height through stepViewModel from the user's entered
 * height and two recorded device pitches. An optional two-page guide can come first. After it, a
 * tip overlay tracks which step the capture button is on. Step one needs a height and records the
 * first pitch. Step two records the second pitch, computes the result, takes a photo and hands the
 * photo path and the value to the edit provider. The entered height is kept in CameraSettings so
 * later visits prefill it. Sensors are registered in onResume and unregistered in onPause, and
 * stats events are sent on entry, start and success.
 */
package com.brareto.scanking.camera.ui.aty

import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.extens.setDebouncedClick
import com.brareto.architecture.provider.ProviderRegistry
import com.bumptech.glide.Glide
import com.brareto.scanking.camera.CameraSettings
import com.brareto.scanking.camera.databinding.CameraActivityMeasureHeightBinding
import com.brareto.scanking.camera.ui.dialog.InputHeightDlg
import com.brareto.scanking.camera.vm.CameraViewModel
import com.brareto.scanking.camera.vm.HeightSensorMeasure
import com.brareto.scanking.camera.vm.MeasureHeightStep
import com.brareto.scanking.common.R
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.toListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.utils_standard.util.StatusBarUtils

@Suppress("DEPRECATION")
class MeasureHeightActivity : BaseActivity<CameraActivityMeasureHeightBinding>() {

    private val cameraViewModel: CameraViewModel by viewModels()
    private val stepViewModel: HeightSensorMeasure by viewModels()

    /**
     * guideStep follows the guide overlay's page, while tipStep separately follows the capture
     * flow; both are written only by renderGuide and renderTip, so click handlers must change
     * steps through those methods.
     */
    private var guideStep = MeasureHeightStep.STEP_ONE
    private var tipStep = MeasureHeightStep.STEP_ONE
    /**
     * Stays null until the dialog returns a value or initView loads a saved one; step one of the
     * capture button refuses to continue while it is null, which is what the later height!! relies
     * on.
     */
    private var height: Int? = null

    override fun initData() {
        attachBaseVMEvent(cameraViewModel)

        binding.ivClose.setDebouncedClick {
            finish()
        }

        // With the guide disabled the flow starts directly at tip step one, and no height dialog
        // opens until the user taps the height label or the capture button.
        if (CameraSettings.showMeasureHeightGuide) {
            //需要显示引导
            binding.guide.apply {
                root.isVisible = true
                renderGuide(MeasureHeightStep.STEP_ONE)

                tvGuideNext.setDebouncedClick {
                    when (guideStep) {
                        MeasureHeightStep.STEP_ONE -> {
                            renderGuide(MeasureHeightStep.STEP_TWO)
                        }
                        // Hiding the guide root also stops onResume from skipping renderTip on
                        // later resumes.
                        MeasureHeightStep.STEP_TWO -> {
                            binding.guide.root.isGone = true
                            renderTip(MeasureHeightStep.STEP_ONE)
                            showHeightInputDlg()
                        }
                        else -> {
                        }
                    }
                }

                //勾选不再提示
                layoutGuideNoTip.setOnClickListener {
                    toggleNoTipCheck(it)
                }
            }
        } else {
            renderTip(MeasureHeightStep.STEP_ONE)
        }

        binding.layoutEditHeight.setDebouncedClick {
            showHeightInputDlg()
        }

        binding.flTakePhoto.setDebouncedClick {
            when (tipStep) {
                MeasureHeightStep.STEP_ONE -> {
                    // Without a height the step is not advanced, so a second tap after entering
                    // one starts the measurement.
                    if (height == null) {
                        ToastUtils.show("请先输入您的身高")
                        showHeightInputDlg()
                        return@setDebouncedClick
                    }
                    val params = measureHeightStatsParams()
                    getStatsProvider().uploadMapMessage(
                        getApplication(),
                        "scanner_start",
                        params
                    )
                    // Step two is rendered before the first pitch is recorded, and both happen
                    // only after the start event is sent.
                    renderTip(MeasureHeightStep.STEP_TWO)
                    stepViewModel.recordFirstPitch()
                }
                MeasureHeightStep.STEP_TWO -> {
                    // The second pitch and the height are computed synchronously at the tap,
                    // before the photo coroutine suspends, so the result reflects the device
                    // orientation at that moment.
                    stepViewModel.recordSecondPitch()

                    val currentHeight = stepViewModel.calculateHeight(height!!)

                    // The block runs only while the activity is resumed and suspends otherwise, so
                    // a capture started during a pause waits until resume.
                    lifecycleScope.launchWhenResumed {
                        val uri = cameraViewModel.takePhoto(this@MeasureHeightActivity, null)
                        // On failure tipStep stays at step two, so the user can tap again; the
                        // next tap records a fresh second pitch against the same first pitch.
                        if (uri == null) {
                            ToastUtils.show("扫描失败,请稍后重试")
                            return@launchWhenResumed
                        }

                        val params = measureHeightStatsParams()
                        getStatsProvider().uploadMapMessage(
                            getApplication(),
                            "scanner_success",
                            params
                        )

                        // The computed height goes to the editor as a string, for example 172
                        // becomes "172", next to the photo's file path.
                        getEditProvider().openCameraFunction(
                            uri.path!!,
                            "高度",
                            currentHeight.toString(),
                            CameraFunction.AR_MEASURE.toListBean()
                        )
                    }
                }
                else -> {
                }
            }
        }

        //返回,从辅助线返回上一步
        binding.tvGoBack.setDebouncedClick {
            // Going back is only meaningful from step two; at step one the tap does nothing, and
            // tvGoBack is hidden there anyway.
            when (tipStep) {
                MeasureHeightStep.STEP_TWO -> {
                    renderTip(MeasureHeightStep.STEP_ONE)
                }
                else -> {
                }
            }
        }

        stepViewModel.initSensors(this)
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
        binding.vm = cameraViewModel
        cameraViewModel.startCamera(this, binding.previewView)

        // -1 is the stored marker for "no saved height"; any other value fills both the label and
        // the field, so step one can proceed without the dialog.
        if (CameraSettings.lastMeasureHeight != -1) {
            binding.tvHeight.text = "${CameraSettings.lastMeasureHeight}cm"
            height = CameraSettings.lastMeasureHeight
        }

        val params = measureHeightStatsParams()
        getStatsProvider().uploadMapMessage(
            getApplication(),
            "scanner_enter",
            params
        )
    }

    override fun onPause() {
        super.onPause()
        stepViewModel.unregisterSensors()
    }

    /**
     * Every resume restarts the tip flow at step one unless the guide is still visible, so a
     * half-finished measurement is discarded after the activity pauses, for example on return from
     * the editor.
     */
    override fun onResume() {
        super.onResume()
        stepViewModel.registerSensors()
        if (binding.guide.root.isVisible) return
        renderTip(MeasureHeightStep.STEP_ONE)
    }

    private fun showHeightInputDlg() {
        // The callback updates the field, the persisted setting and the label together, so all
        // three stay in sync.
        val inputHeightDlg = InputHeightDlg(height) {
            this.height = it
            CameraSettings.lastMeasureHeight = it
            binding.tvHeight.text = "${it}cm"
        }

        // The tag is the dialog class's simple name, so repeated triggers, such as the guide
        // finishing and the capture button being tapped, never stack a second copy.
        val find =
            supportFragmentManager.findFragmentByTag(inputHeightDlg::class.java.simpleName)
        // Only add the dialog when it is not already shown
        if (find !is InputHeightDlg) {
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.common_anim_translate_bottom_in,
                    R.anim.common_anim_translate_bottom_out
                )
                .add(inputHeightDlg, inputHeightDlg::class.java.simpleName)
                .commit()
        }
    }

    private fun toggleNoTipCheck(view: View) {
        //对引导页勾选状态取反，点击确定并勾选后再打开扫描页面则不再显示引导
        view.isSelected = !view.isSelected
        // Selected means "don't show again", so the setting is stored as the inverse; it is
        // written on every tap, and toggling twice restores the guide.
        CameraSettings.showMeasureHeightGuide = !view.isSelected
    }

    private fun measureHeightStatsParams(): HashMap<String, Any> {
        // A new map is built on each call, so usertype reflects the VIP status at the moment each
        // event is sent.
        val map = HashMap<String, Any>()
        map["name"] = "测身高"
        map["usertype"] = if (UserInfoPreferences.isVip()) "会员" else "用户"
        return map
    }

    // Looks up the cached provider, creating and initializing the registered implementation if needed
    private fun getStatsProvider(): StatsProvider {
        // The lookup and the creation share one registry lock, so concurrent callers cannot both
        // instantiate. The instance is cached before init runs, and any exception or missing
        // registration leaves provider null and ends in the NullPointerException below.
        var provider: StatsProvider?
        synchronized(ProviderRegistry) {
            provider = ProviderRegistry.providers[StatsProvider::class.java] as? StatsProvider
            if (provider == null) {
                val implClass = ProviderRegistry.providerClasses[StatsProvider::class.java]
                if (implClass != null) {
                    provider = try {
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
        }
        return provider
            ?: throw NullPointerException("not found provider impl : " + StatsProvider::class.java.simpleName + " , please check @Provider")
    }

    // Looks up the cached provider, creating and initializing the registered implementation if needed
    private fun getEditProvider(): EditProvider {
        // Follows the same lock, cache-then-init and failure rules as getStatsProvider, keyed on
        // EditProvider instead.
        var provider: EditProvider?
        synchronized(ProviderRegistry) {
            provider = ProviderRegistry.providers[EditProvider::class.java] as? EditProvider
            if (provider == null) {
                val implClass = ProviderRegistry.providerClasses[EditProvider::class.java]
                if (implClass != null) {
                    provider = try {
                        val instance = implClass.newInstance() as EditProvider
                        ProviderRegistry.providers[EditProvider::class.java] = instance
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
        }
        return provider
            ?: throw NullPointerException("not found provider impl : " + EditProvider::class.java.simpleName + " , please check @Provider")
    }

    //region render fun
    private fun renderGuide(step: MeasureHeightStep) {
        // The step is recorded first so the next-button handler sees the page now shown; the image
        // is loaded asynchronously by Glide.
        guideStep = step
        binding.guide.apply {
            tvStepDesc.text = step.guideDesc
            tvGuideNext.text = step.guideBtn
            Glide.with(this@MeasureHeightActivity).load(step.guideResource)
                .into(ivGuideImage)
        }
    }

    private fun renderTip(step: MeasureHeightStep) {
        tipStep = step
        binding.apply {

            // Only the back button depends on the step; the center line and bottom tip views are
            // forced visible on every render, whatever their earlier state.
            tvGoBack.isVisible = step != MeasureHeightStep.STEP_ONE
            centerLine.root.isVisible = true
            viewBtmTipShape.isVisible = true
            tvBtmTipDesc.isVisible = true

            tvBtmTipDesc.text = step.bottomDesc
            centerLine.tvLineDesc.text = step.centerLineDesc
        }
    }
    //endregion
}
