/*
 * Holds the pages of one edit session as rows of EditItemData and drives their processing: finding
 * a document quadrilateral, rotating, perspective correction, filtering, and writing JPEG output.
 * applyCameraFunction should run before setPictures, because it sets previewArrange, and
 * setPictures uses that layout's count to group paths into rows. recognizePics or
 * processResultPics then fill each page's quadPoints; processResultPics also fills cropBitmap,
 * which applyFilter turns into resultBitmap. getCropPics and saveOutputPics write the files.
 * Per-page actions work on the flattened item at selectedIndex, baseEvents carries busy (true) and
 * idle (false) around background work, and one shared stepTimer times each stage.
 */
package com.brareto.scanking.edit.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brareto.architecture.base.ResultEvents
import com.brareto.architecture.base.application
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.filter.FilterGroup
import com.brareto.scanking.common.provider.opencv.OpenCVProvider
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.scanking.edit.MenuEvent
import com.brareto.scanking.edit.R
import com.brareto.scanking.edit.Step
import com.brareto.scanking.edit.TaskType
import com.brareto.scanking.edit.bean.EditItemData
import com.brareto.scanking.edit.ext.firstWatermark
import com.brareto.scanking.edit.ext.flattenItems
import com.brareto.scanking.edit.ext.rotatePointsZAroundCenter
import com.brareto.scanking.edit.ext.toBitmaps
import com.brareto.scanking.edit.helper.PerspectiveCorrector
import com.brareto.scanking.edit.helper.StepTimer
import com.brareto.scanking.edit.ui.widget.PreviewView
import com.brareto.utils_standard.util.BitmapUtils
import com.brareto.utils_standard.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditViewModel : BaseViewModel() {
    class MenuItem(
        val event: MenuEvent, val iconId: Int, val label: String
    )

    /**
     * getOpenCVProvider reads this for the quad detection in recognizePics, processResultPics and
     * autoBound.
     */
    private val openCVProviderLazy = ProviderLazy(OpenCVProvider::class.java)


    private fun getOpenCVProvider(): OpenCVProvider {
        return openCVProviderLazy.value
    }

    /**
     * Menu for Step.Edit, covering whole-image bounds, automatic bounds and both rotations. It is
     * built once on first use and the same list is returned afterwards.
     */
    private val editMenuItems by lazy {
        arrayListOf(
            MenuItem(
                MenuEvent.AllBound, R.drawable.edit_menu_icon_all_bound, "全部"
            ), MenuItem(
                MenuEvent.AutoBound, R.drawable.edit_menu_icon_auto_bound, "自动选框"
            ), MenuItem(
                MenuEvent.RotateLeft, R.drawable.edit_menu_icon_rotate_left, "向左旋转"
            ), MenuItem(
                MenuEvent.RotateRight, R.drawable.edit_menu_icon_rotate_right, "向右旋转"
            )
        )
    }

    private val previewMenuItems by lazy {
        arrayListOf(
            MenuItem(
                MenuEvent.ToCut, R.drawable.edit_menu_icon_cut, "裁剪"
            ), MenuItem(
                MenuEvent.Filter, R.drawable.edit_menu_icon_filter, "滤镜"
            ), MenuItem(
                MenuEvent.WaterPrint, R.drawable.edit_menu_icon_water_print, "水印"
            )
        )
    }

    private val onlineMenuItems by lazy {
        arrayListOf(
            MenuItem(
                MenuEvent.ToCut, R.drawable.edit_menu_icon_cut, "裁剪"
            )
        )
    }

    /**
     * Worked out again on every read from step's current value, so it follows step changes. It
     * returns null for Step.Null and for any step not listed, and callers must treat that as
     * having no menu.
     */
    val menuItems: ArrayList<MenuItem>?
        get() {
            return when (step.value) {
                Step.Null -> null
                Step.Edit -> editMenuItems
                Step.Preview -> previewMenuItems
                Step.PreviewOnline -> onlineMenuItems
                else -> null
            }
        }


    private var currentFilter: FilterGroup? = null


    /**
     * Turns the quad in normalized 0..1 coordinates around the image centre (0.5, 0.5) so it
     * follows a bitmap rotation. Lists without exactly four points are left unchanged. The list is
     * changed in place, so the caller's quadPoints reference sees the new points.
     */
    private fun rotateQuad(points: ArrayList<PointF>, angle: Float) {
        if (points.size != 4) return
        val center = PointF(0.5f, 0.5f)
        val resultPoints = rotatePointsZAroundCenter(points, angle, center)
        // Only the sign of the angle matters here: -90 gives direction -90 (a left shift) and 90
        // gives direction 90 (a right shift).
        val res = shiftQuadPoints(resultPoints, angle.toInt())
        points.clear()
        points.addAll(res)
    }

    /**
     * 左旋转[-1], 右旋转[1]
     */
    private fun shiftQuadPoints(points: ArrayList<PointF>, direction: Int): ArrayList<PointF> {
        // Moves every corner one place in the list. For [A,B,C,D], a negative direction gives
        // [D,A,B,C], and zero or a positive direction gives [B,C,D,A]. The list must not be empty,
        // because points[0] and lastIndex are read; rotateQuad only passes four points.
        val result = ArrayList<PointF>()
        if (direction < 0) {
            result.add(points[points.lastIndex])
            result.addAll(points.subList(0, points.size - 1))
        } else {
            result.addAll(points.subList(1, points.size))
            result.add(points[0])
        }

        return result
    }

    /**
     * Runs on the Default dispatcher over every page in flattened order. Detection only runs for
     * pages that have no quad yet, so quads that are already set or edited are kept.
     */
    suspend fun recognizePics() = withContext(Dispatchers.Default) {
        for (item in items.flattenItems()) {
            stepTimer.markStart()
            if (item.quadPoints.size == 0) {
                val quadPoints = getOpenCVProvider().findLargestQuad(item.getSmallOriBitmap())
                // If nothing is detected, an inset quad is used, 10% in from each edge. Its
                // corners go top-right, top-left, bottom-left, bottom-right, the same order
                // resetQuadPoints uses.
                if (quadPoints.isEmpty()) item.quadPoints.addAll(
                    listOf(
                        PointF(0.9f, 0.1f),
                        PointF(0.1f, 0.1f),
                        PointF(0.1f, 0.9f),
                        PointF(0.9f, 0.9f)
                    )
                )
                else item.quadPoints.addAll(quadPoints)
            }
            stepTimer.logStep("识别")
            // The original bitmap is released after detection, and any stale filtered result is
            // dropped, so each page holds less memory until it is cropped again.
            item.recycleOriBitmap()
            item.resultBitmap = null
            item.update()
        }
        Unit
    }

    /**
     * A failure while releasing one page is swallowed so the remaining pages are still released,
     * and items is cleared afterwards so later calls see no pages.
     */
    suspend fun recycleBitmaps() {
        withContext(Dispatchers.Default){
            items.flattenItems().forEach {
                try {
                    it.recycleBitmaps()
                } catch (e: Throwable) {

                }
            }
            items.clear()
        }
    }

    fun rotateLeft() {
        // selectedIndex counts across the flattened rows. A null or out-of-range index returns
        // before the busy signal is raised.
        val editItemData = items.flattenItems().getOrNull(selectedIndex.value ?: return) ?: return
        baseEvents.value = ResultEvents.of(true)
        viewModelScope.launch(Dispatchers.Default) {
            stepTimer.markStart()
            val bitmap = editItemData.getSmallOriBitmap()
            // Gets the OpenCVProvider from ProviderRegistry while holding the registry's lock, so
            // the rotations here share one instance. If none is registered yet, the class
            // registered for it is created, stored, then initialised with the application context.
            // Any failure to create it gives null, which becomes the NullPointerException below.
            val provider = synchronized(ProviderRegistry) {
                var impl = ProviderRegistry.providers[OpenCVProvider::class.java] as? OpenCVProvider
                if (impl == null) {
                    val implClass = ProviderRegistry.providerClasses[OpenCVProvider::class.java]
                    if (implClass != null) {
                        impl = try {
                            val instance = implClass.newInstance() as OpenCVProvider
                            ProviderRegistry.providers[OpenCVProvider::class.java] = instance
                            instance.init(application.applicationContext)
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
                impl
            } ?: throw NullPointerException(
                "not found provider impl : ${OpenCVProvider::class.java.simpleName} , please check @Provider"
            )
            // The rotated bitmap replaces the page's original. false selects the left direction;
            // rotateRight passes true.
            editItemData.updateOriBitmap(provider.rotationBitmapByOpenCV(bitmap, false))
            // The quad is rotated by -90 on Main after the bitmap, so the corners match the new
            // orientation before update notifies observers.
            withContext(Dispatchers.Main) {
                baseEvents.value = ResultEvents.of(false)
                rotateQuad(editItemData.quadPoints, -90f)
                editItemData.update()
                stepTimer.logStep("旋转")
            }
        }
    }

    /**
     * Same flow as rotateLeft, but it passes true to the provider and rotates the quad by +90.
     */
    fun rotateRight() {
        val editItemData = items.flattenItems().getOrNull(selectedIndex.value ?: return) ?: return
        baseEvents.value = ResultEvents.of(true)
        viewModelScope.launch(Dispatchers.Default) {
            stepTimer.markStart()
            val bitmap = editItemData.getSmallOriBitmap()
            val provider = synchronized(ProviderRegistry) {
                var impl = ProviderRegistry.providers[OpenCVProvider::class.java] as? OpenCVProvider
                if (impl == null) {
                    val implClass = ProviderRegistry.providerClasses[OpenCVProvider::class.java]
                    if (implClass != null) {
                        impl = try {
                            val instance = implClass.newInstance() as OpenCVProvider
                            ProviderRegistry.providers[OpenCVProvider::class.java] = instance
                            instance.init(application.applicationContext)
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
                impl
            } ?: throw NullPointerException(
                "not found provider impl : ${OpenCVProvider::class.java.simpleName} , please check @Provider"
            )
            editItemData.updateOriBitmap(provider.rotationBitmapByOpenCV(bitmap, true))
            withContext(Dispatchers.Main) {
                baseEvents.value = ResultEvents.of(false)
                rotateQuad(editItemData.quadPoints, 90f)
                editItemData.update()
                stepTimer.logStep("旋转")
            }
        }
    }

    /**
     * Sets the quad to the full image corners, in the same corner order as the inset default, so
     * the whole picture is selected.
     */
    fun resetQuadPoints() {
        val editItemData = items.flattenItems().getOrNull(selectedIndex.value ?: return) ?: return
        editItemData.quadPoints.clear()
        editItemData.quadPoints.addAll(
            listOf(
                PointF(1f, 0f),
                PointF(0f, 0f),
                PointF(0f, 1f),
                PointF(1f, 1f)
            )
        )
        editItemData.update()
    }

    /**
     * Warps the small original bitmap through the quad and saves it as a JPEG named with a
     * millisecond timestamp. If the save fails, cropPath keeps its previous value.
     */
    private suspend fun cropBitmapToPath(editItemData: EditItemData, isScalePic: Boolean) {
        withContext(Dispatchers.Default) {
            // Without exactly four points nothing is cropped, and cropPath is left as it was.
            if (editItemData.quadPoints.size != 4) return@withContext
            var result = PerspectiveCorrector.correctPerspective(
                editItemData.getSmallOriBitmap(),
                editItemData.quadPoints
            )
            // The longest-side limit is checked first. A 3000x1500 result scales by 0.64 to
            // 1920x960, and the 1080 minimum is then not applied. An 800x1200 result is under
            // 1920, so it scales by 1.35 to 1080x1620.
            if (isScalePic) {
                val minSize = minOf(result.width, result.height)
                val maxSize = maxOf(result.width, result.height)
                if (maxSize > 1920) {
                    val scale = 1920f / maxSize
                    result = BitmapUtils.scaleBitmap(result, scale, scale, true)
                } else if (minSize < 1080) {
                    val scale = 1080f / minSize
                    result = BitmapUtils.scaleBitmap(result, scale, scale, true)
                }
            }
            stepTimer.logStep("透视矫正")
            val path = StoragePaths.getImageDir().absolutePath + "/crop_${System.currentTimeMillis()}.jpg"
            val isSaveSuccess = BitmapUtils.saveBitmap(
                result,
                path,
                Bitmap.CompressFormat.JPEG,
                true
            )
            if (isSaveSuccess) editItemData.cropPath = path
        }
    }

    /**
     * filterViewModel provides the filter list and applies filter chains. stepTimer is shared by
     * every stage through markStart and logStep pairs. filterJob lets only one filter pass run at
     * a time.
     */
    private val filterViewModel = FilterViewModel()
    private val stepTimer = StepTimer()
    private var filterJob: Job? = null

    fun applyFilter(filter: FilterGroup? = null) {
        // A call made while a pass is still running is dropped, including its filter argument.
        if (filterJob?.isActive == true) return
        // The job is launched on viewModelScope with no dispatcher given, so it starts on the main
        // dispatcher.
        filterJob = viewModelScope.launch {
            stepTimer.markStart()
            items.flattenItems().forEach { item ->
                filter?.let { item.filters = it }
                val cropBitmap = item.cropBitmap ?: return@forEach
                val result = filterViewModel.applyFiltersToBitmap(cropBitmap, item.filters)
                // A null result keeps the previous resultBitmap. Otherwise the old bitmap is
                // recycled before it is replaced.
                if (result != null) {
                    item.resultBitmap?.recycle()
                    item.resultBitmap = result
                    item.update()
                }
            }
            stepTimer.logStep("滤镜")
            // Clearing the reference marks the pass as finished for the next applyFilter check.
            filterJob = null
        }
    }

    /**
     * Crops pages one after another in flattened order and returns one path per page. A page whose
     * crop was skipped or failed adds its earlier cropPath.
     */
    suspend fun getCropPics(context: Context, isScalePic: Boolean): ArrayList<String> {
        return withContext(Dispatchers.Default) {
            val res = ArrayList<String>()
            items.flattenItems().forEach {
                this@EditViewModel.cropBitmapToPath(it, isScalePic)
                res.add(it.cropPath)
            }

            return@withContext res
        }
    }

    // 自动选框
    fun autoBound() {
        // The lookup and early returns work as in rotateLeft.
        val editItemData = items.flattenItems().getOrNull(selectedIndex.value ?: return) ?: return
        baseEvents.value = ResultEvents.of(true)
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // The detected quad replaces the current one as returned, so an empty result
                // leaves quadPoints empty here, unlike the fallback in recognizePics.
                getOpenCVProvider().findLargestQuad(editItemData.getSmallOriBitmap()).let {
                    editItemData.quadPoints.clear()
                    editItemData.quadPoints.addAll(it)
                }
                withContext(Dispatchers.Main) {
                    editItemData.update()
                    baseEvents.value = ResultEvents.of(false)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show("发生错误:${e.message}")
                    baseEvents.value = ResultEvents.of(false)
                }
            }
        }
    }

    fun saveOutputPics(context: Context): ArrayList<String> {
        val res = ArrayList<String>()

        // Runs on the caller's thread. One PreviewView is reused to render every row, laid out by
        // previewArrange.
        val previewView = PreviewView(context, null)
        // Each row is rendered and saved as one output image, and its path is added only when the
        // save succeeds.
        items.forEach { row ->
            previewView.setPictures(row.toBitmaps(), previewArrange, false)
            // Only the row's first watermark is applied to the whole rendered image.
            previewView.setWatermark(row.firstWatermark(), true)
            val bitmap = previewView.renderToBitmap()
            val path =
                StoragePaths.getImageDir().absolutePath + "/output_${System.currentTimeMillis()}.jpg"

            if (BitmapUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG, true)) res.add(path)
        }
        return res
    }


    /**
     * Each row holds up to previewArrange.count pages. flattenItems gives the linear order that
     * selectedIndex and the batch loops use.
     */
    val items = ArrayList<List<EditItemData>>()

    val step = MutableLiveData(Step.Null)

    var selectedIndex = MutableLiveData(0)

    private val pendingCount = MutableLiveData(0)
    val pendingCountLive get() = pendingCount

    /**
     * It can only be changed through applyCameraFunction, and it must be set before setPictures
     * groups pages.
     */
    var previewArrange: PreviewView.PreviewArrange = PreviewView.PreviewArrange.SingleMarginCenter
        private set

    var taskType: TaskType = TaskType.Local
        private set

    /**
     * ID card, driving licence and vehicle licence functions use DoubleV. The other listed scan
     * functions use SingleMarginCenter. A null bean or an unlisted function falls back to
     * SingleFullscreen.
     */
    fun applyCameraFunction(bean: CameraFunctionListBean?) {
        previewArrange = when (bean?.function) {
            CameraFunction.SCAN_CARD_SUB_ID_CARD, CameraFunction.SCAN_CARD_SUB_DRIVING_LICENSE, CameraFunction.SCAN_CARD_SUB_VEHICLE_LICENSE -> {
                PreviewView.PreviewArrange.DoubleV
            }

            CameraFunction.SCAN_CARD, CameraFunction.SCAN_COUNT, CameraFunction.SCAN_SINGLE, CameraFunction.SCAN_MULTI -> {
                PreviewView.PreviewArrange.SingleMarginCenter
            }

            CameraFunction.SCAN_CARD_SUB_HOUSEHOLD_BOOK, CameraFunction.SCAN_CARD_SUB_PASSPORT, CameraFunction.SCAN_CARD_SUB_BANK_CARD -> {
                PreviewView.PreviewArrange.SingleMarginCenter
            }

            else -> PreviewView.PreviewArrange.SingleFullscreen
        }

        // The listed conversion and fix functions are Online, and everything else, including a
        // null bean, is Local.
        taskType = when (bean?.function) {
            CameraFunction.SCAN_TO_WORD, CameraFunction.SCAN_TO_EXCEL, CameraFunction.SCAN_TO_TEXT, CameraFunction.PHOTO_FIX, CameraFunction.SCAN_COUNT_SUB_AI -> {
                TaskType.Online
            }

            else -> TaskType.Local
        }

        // Each camera function starts from the first filter in the list.
        currentFilter = filterViewModel.filters[0]
    }

    /**
     * Groups paths into rows of previewArrange.count. With 5 files and a count of 2, the rows are
     * [0,1], [2,3] and [4]. The index still moves past missing slots, so the last row can be
     * shorter.
     */
    fun setPictures(files: Array<String>) {
        items.clear()
        var index = 0
        while (index < files.size) {
            val row = ArrayList<EditItemData>()
            for (i in 0 until previewArrange.count) {
                val path = files.getOrNull(index)
                if (path != null) {
                    // Each page gets its own refresh LiveData and starts with the first filter.
                    row.add(EditItemData(refresh = MutableLiveData()).apply {
                        filters = filterViewModel.filters[0]
                        picPath = path
                    })
                }
                ++index
            }
            items.add(row)
        }
    }

    /**
     * Works like recognizePics, but it also perspective-corrects each page into cropBitmap, which
     * applyFilter needs as its input.
     */
    suspend fun processResultPics() {
        withContext(Dispatchers.Default) {
            for (item in items.flattenItems()) {
                stepTimer.markStart()
                if (item.quadPoints.size == 0) {
                    val quadPoints = getOpenCVProvider().findLargestQuad(item.getSmallOriBitmap())
                    if (quadPoints.isEmpty()) item.quadPoints.addAll(
                        listOf(
                            PointF(0.9f, 0.1f),
                            PointF(0.1f, 0.1f),
                            PointF(0.1f, 0.9f),
                            PointF(0.9f, 0.9f)
                        )
                    )
                    else item.quadPoints.addAll(quadPoints)
                }
                stepTimer.logStep("识别")
                // Only a four-point quad is corrected. Otherwise cropBitmap keeps its previous
                // value, and applyFilter skips a page that has none.
                if (item.quadPoints.size == 4) {
                    val bitmap = PerspectiveCorrector.correctPerspective(
                        item.getSmallOriBitmap(),
                        item.quadPoints
                    )
                    stepTimer.logStep("透视矫正")
                    item.cropBitmap = bitmap
                }
                item.recycleOriBitmap()
                item.resultBitmap = null
                item.update()
            }
        }
    }
}
