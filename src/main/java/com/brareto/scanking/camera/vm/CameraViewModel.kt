/*
 * Runs a back-camera screen on CameraX for document scanning. startCamera first makes sure camera
 * and storage permissions are granted, asking through a dialog if needed. It then binds a preview
 * and an ImageCapture use case to the activity and keeps them in imageCapture and camera, which
 * takePhoto and focusPoint need and skip without. Capture and focus results go out on
 * takePhotoEvents and focusEvents, and flashMode changes are pushed into the bound capture use
 * case. loadCameraFunction fills cameraFunctions, which feeds topFunctions, and selectFunction
 * turns a function into an index in topFunctions.
 */
package com.brareto.scanking.camera.vm

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Camera
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.AppContextHolder
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.extens.requestPermissionsSuspend
import com.brareto.scanking.camera.api.cameraApi
import com.brareto.scanking.camera.bean.CameraFocusEventBean
import com.brareto.scanking.camera.bean.CameraTakePhotoEventBean
import com.brareto.scanking.camera.bean.FeatureAllListBean
import com.brareto.scanking.camera.bean.toCameraFunctionList
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.dialog.showAndWaitResult
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.camera.toListBean
import com.brareto.utils_standard.util.ToastUtils
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraViewModel : BaseViewModel() {

    /**
     * Set just before binding and reset to null if binding throws, so a non-null value means the
     * use case was created for the current binding.
     */
    private var imageCapture: ImageCapture? = null

    private var camera: Camera? = null

    /**
     * No replay is configured, so a photo event emitted while nothing collects is not seen by
     * later collectors.
     */
    val takePhotoEvents = MutableSharedFlow<CameraTakePhotoEventBean>()

    val focusEvents = MutableSharedFlow<CameraFocusEventBean>()


    val flashMode = MutableLiveData(CameraFlashMode.OFF)

    val cameraFunctions = MutableLiveData<List<CameraFunctionListBean>>()

    val featureList = ObservableArrayList<FeatureAllListBean>()


    /**
     * selectFunction reads this value directly, and a mapped LiveData only recomputes while it has
     * an active observer.
     */
    val topFunctions: LiveData<List<CameraFunctionListBean>> = cameraFunctions.map { list ->
        // 只选择顶层功能（没有父节点）
        list.filter { item ->
            item.function != null && item.function?.parentFunction == null
        }
    }

    val selectedFunction = MutableLiveData<CameraFunctionListBean>()

    /**
     * Indexes into topFunctions, not into the full cameraFunctions list.
     */
    val selectedIndex = MutableLiveData(0)

    val isReady = MutableLiveData(true)

    val singleScanMode = MutableLiveData(false)

    init {
        // The first call comes with the initial OFF, before any camera is bound, when
        // syncFlashMode does nothing; bindCamera reads flashMode itself to cover that gap.
        flashMode.observeForever { mode ->
            syncFlashMode(mode)
        }
    }

    private fun syncFlashMode(mode: CameraFlashMode?) {
        this.imageCapture?.apply {
            // A null mode is treated as OFF, like the else branch in bindCamera.
            flashMode = when(mode){
                CameraFlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
                CameraFlashMode.ON -> ImageCapture.FLASH_MODE_ON
                CameraFlashMode.OFF, null -> ImageCapture.FLASH_MODE_OFF
            }
        }
    }

    /**
     * Created on the first photo, so the directory is emptied once per ViewModel instance; photos
     * taken later by the same instance are kept.
     */
    private val picCacheDir by lazy {
        File(AppContextHolder.application.cacheDir, "pictures")
            .also {
                FileUtils.clearDir(it)
                FileUtils.createOrExistsDir(it)
            }
    }

    private val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Returns true at once if every permission is already granted; otherwise the dialog must
     * return true before the system request is made, and a cancel or null result gives false.
     */
    private suspend fun checkPermission(activity: BaseActivity<*>): Boolean{
        return if (
            permissions.all { perm ->
                ContextCompat.checkSelfPermission(
                    activity,
                    perm
                ) == PackageManager.PERMISSION_GRANTED
            }
        ){
            true
        }else{
            if (
                DoubleDialog.newInstance(
                    "",
                    "请先授予摄像头与存储权限，用以文档扫描等功能",
                    "",
                    ""
                ).showAndWaitResult(activity.supportFragmentManager) == true
            ){
                val result = activity.requestPermissionsSuspend(permissions)
                // An empty result map counts as granted; otherwise every requested permission must
                // be granted.
                result.isEmpty() || result.values.all { it }
            }else{
                false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindCamera(
        activity: BaseActivity<*>,
        previewView: PreviewView
    ){
        // The listener runs on the main executor, so the camera and imageCapture fields are
        // written on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        cameraProviderFuture.addListener(
            {
                val provider = cameraProviderFuture.get()

                val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(previewView.surfaceProvider)
                    }

                val cameraSelector  = CameraSelector.DEFAULT_BACK_CAMERA

                // The flash mode is applied here because syncFlashMode had no use case to update
                // when flashMode last changed.
                val imageCapture = ImageCapture.Builder()
                    .setFlashMode(
                        when (flashMode.value) {
                            CameraFlashMode.AUTO -> ImageCapture.FLASH_MODE_AUTO
                            CameraFlashMode.ON -> ImageCapture.FLASH_MODE_ON
                            else -> ImageCapture.FLASH_MODE_OFF
                        }
                    )
                    .build()

                imageCapture
                    .also {
                        this.imageCapture = it
                    }

                try {
                    //删除原来的额所有用例
                    provider.unbindAll()

                    // The returned Camera is kept for focusPoint; binding ties the preview and
                    // capture to the activity's lifecycle.
                    this.camera = provider.bindToLifecycle(
                        activity, cameraSelector, preview,
                        imageCapture
                    )
                } catch(e: Exception) {
                    Log.e("ScanKing Camera", "Use case binding failed", e)
                    this.imageCapture = null
                    this.camera = null
                }
            },
            ContextCompat.getMainExecutor(activity)
        )
    }

    fun selectFunction(function: CameraFunction?){
        if (function == null) return
        // If the function appears more than once, the last matching index wins; with no match,
        // selectedIndex is left unchanged.
        topFunctions.value?.forEachIndexed { index, item ->
            if (item.function == function){
                selectedIndex.value = index
            }
        }
    }

    fun startCamera(
        aty: BaseActivity<*>,
        previewView: PreviewView
    ){
        // Launched because checkPermission suspends while the dialog and the permission request
        // are shown; on refusal the screen is asked to finish.
        viewModelScope.launch {
            if (checkPermission(aty)){
                bindCamera(aty, previewView)
            }else{
                ToastUtils.show("请先授予权限后再使用此功能")
                finishEvent().postValue(ResultEvents.of(true))
            }
        }
    }

    suspend fun takePhoto(
        activity: android.app.Activity,
        view: View? = null,
        landscape: Boolean = false,
    ): Uri?{
        // Called before binding succeeded, this returns null without taking a picture.
        val imageCapture = imageCapture ?: return null
        return runCatching {
            // Suspends until one of the two callbacks resumes it; runCatching turns anything
            // thrown here into a null result.
            suspendCancellableCoroutine<Uri?> { cont ->
                val photoFile = File(
                    picCacheDir,
                    SimpleDateFormat(
                        "yyyyMMdd_HHmmss_SSS",
                        Locale.getDefault()
                    ).format(System.currentTimeMillis()) + ".jpeg"
                )

                val outputOptions = ImageCapture.OutputFileOptions
                    .Builder(photoFile)
                    .build()

                // Set on the shared use case before each shot, so the rotation of the last call
                // stays until the next one.
                imageCapture.targetRotation =
                    if (landscape) Surface.ROTATION_90 else Surface.ROTATION_0

                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(activity),
                    object : ImageCapture.OnImageSavedCallback{
                        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                            val savedUri = output.savedUri
                            // The caller is resumed first; the event follows in its own coroutine
                            // and only when the saved Uri is non-null.
                            cont.resume(savedUri)
                            savedUri?.let {
                                viewModelScope.launch {
                                    takePhotoEvents.emit(
                                        CameraTakePhotoEventBean(
                                            savedUri,
                                            null,
                                            view
                                        )
                                    )
                                }
                            }


                        }

                        override fun onError(exception: ImageCaptureException) {
                            // A failed capture yields null and emits no takePhotoEvents entry.
                            cont.resume(null)
                        }

                    }
                )
            }
        }.getOrNull()
    }

    fun focusPoint(
        aty: Activity,
        previewView: PreviewView,
        event: MotionEvent,
    ){
        // Taps before the camera is bound are ignored, and no focus events are emitted.
        val camera = camera ?: return
        val pointFactory = previewView.meteringPointFactory
        // The factory maps the touch coordinates in the PreviewView to a point the camera can
        // meter on.
        val meteringPoint = pointFactory.createPoint(event.x, event.y)

        // After 3 seconds the camera drops this focus and metering region on its own.
        val focusAction = FocusMeteringAction
            .Builder(meteringPoint)
            .setAutoCancelDuration(
                3,
                TimeUnit.SECONDS
            )
            .build()

        val future = camera.cameraControl.startFocusAndMetering(focusAction)

        // The start event is emitted right away, whether or not focusing later succeeds.
        viewModelScope.launch {
            focusEvents.emit(
                CameraFocusEventBean.onStart(
                    event.x,
                    event.y,
                )
            )
        }

        //聚焦结束后通知结果
        future.addListener(
            {
                // If the future fails, for example when it is cancelled, get throws, the result is
                // null and no end event is emitted.
                future.runCatching { get().isFocusSuccessful }.getOrNull()?.let { result ->
                    viewModelScope.launch {
                        focusEvents.emit(
                            CameraFocusEventBean.onEnd(result)
                        )
                    }
                }
            },
            ContextCompat.getMainExecutor(aty)
        )
    }

    fun loadCameraFunction(
        single: Boolean,
    ){
        // Single mode offers exactly one entry and makes no network call.
        this.singleScanMode.value = single
        if (single){
            cameraFunctions.value = listOf(
                CameraFunction.SCAN_SINGLE.toListBean("")
            )
        }else{
            cameraApi {
                // Cleared before fetching; if the response has no data, featureList stays empty
                // and cameraFunctions keeps its previous value.
                featureList.clear()
                val data = fetchFeatureAll().data ?: return@cameraApi
                featureList.addAll(data)
                val list = ArrayList<CameraFunctionListBean>()
                // Flattens each group's features in response order, and a group with null features
                // adds nothing.
                data.forEach {
                    list.addAll(
                        it.features?.toCameraFunctionList() ?: listOf()
                    )
                }
                cameraFunctions.value = list
            }
        }
    }


}
