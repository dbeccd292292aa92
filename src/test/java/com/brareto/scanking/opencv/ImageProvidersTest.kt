/*
 * Exercises the app's OpenCVProvider and FilterProvider, resolved through ProviderLazy, on bitmaps
 * built in each test. loadOpenCV loads the native OpenCV library before every test so that Mat,
 * Imgproc and Utils work on the JVM. lightQuad draws a light polygon on a dark background for the
 * corner search and the perspective crop. The filter test first places a bare HostActivity on
 * ActivityStack, because FilterProvider builds its GPUImage from the activity on top.
 */
package com.brareto.scanking.opencv

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import androidx.databinding.ViewDataBinding
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.scanking.common.provider.filter.Filter
import com.brareto.scanking.common.provider.filter.FilterConfig
import com.brareto.scanking.common.provider.filter.FilterProvider
import com.brareto.scanking.common.provider.opencv.OpenCVProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.android.Utils
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.math.abs

/** OpenCVProvider and FilterProvider as the app registers them, on images made here. */
@RunWith(RobolectricTestRunner::class)
class ImageProvidersTest {
    private val openCV by ProviderLazy(OpenCVProvider::class.java)
    private val filters by ProviderLazy(FilterProvider::class.java)

    @Before
    fun loadOpenCV() = nu.pattern.OpenCV.loadLocally()

    /** A dark w x h image with a light polygon through the given pixel corners. */
    private fun lightQuad(w: Int, h: Int, vararg corners: Point): Bitmap {
        // The Mat takes rows (h) before columns (w); the background is grey 30 in every colour
        // channel, the polygon 230, and alpha stays 255.
        val mat = Mat(h, w, CvType.CV_8UC4, Scalar(30.0, 30.0, 30.0, 255.0))
        Imgproc.fillPoly(mat, listOf(MatOfPoint(*corners)), Scalar(230.0, 230.0, 230.0, 255.0))
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { Utils.matToBitmap(mat, it) }
    }

    @Test
    fun rotationTurnsAQuarterAndKeepsTheMarkedCorner() {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        bitmap.setPixel(0, 0, Color.RED)
        // true turns clockwise (the way rotateRight and a 90° EXIF tag use it), false the other way
        val clockwise = openCV.rotationBitmapByOpenCV(bitmap, true, false)
        // A 40 by 20 image turned a quarter becomes 20 by 40. Turned clockwise, the red top-left
        // pixel moves to the top-right corner at (19, 0).
        assertEquals(20 to 40, clockwise.width to clockwise.height)
        assertEquals(Color.RED, clockwise.getPixel(19, 0))
        // The first call passed false as its third argument, which left bitmap usable here. Turned
        // the other way, the red pixel lands bottom-left at (0, 39), and this call's default
        // recycles the input.
        val counter = openCV.rotationBitmapByOpenCV(bitmap, false)
        assertEquals(Color.RED, counter.getPixel(0, 39))
        assertTrue("the default recycles the input", bitmap.isRecycled)
    }

    @Test
    fun findsTheLightQuadAndCorrectsItsPerspective() {
        val corners = arrayOf(Point(80.0, 60.0), Point(330.0, 40.0), Point(350.0, 250.0), Point(60.0, 270.0))
        val found = openCV.findLargestQuad(lightQuad(400, 300, *corners))
        assertEquals(4, found.size)
        corners.forEach { c ->
            assertTrue("corner $c in $found", found.any { abs(it.x * 400 - c.x) < 8 && abs(it.y * 300 - c.y) < 8 })
        }

        val page = lightQuad(400, 300, Point(40.0, 60.0), Point(240.0, 60.0), Point(240.0, 210.0), Point(40.0, 210.0))
        // The fractions map to the drawn rectangle: 0.1 × 400 = 40, 0.2 × 300 = 60, 0.6 × 400 =
        // 240 and 0.7 × 300 = 210. The crop is therefore 200 by 150, and its centre (100, 75) lies
        // in the light area at 230.
        val cropped = openCV.correctPerspective(page, PointF(0.1f, 0.2f), PointF(0.6f, 0.2f), PointF(0.6f, 0.7f), PointF(0.1f, 0.7f))
        assertEquals(200 to 150, cropped.width to cropped.height)
        assertEquals(230, Color.red(cropped.getPixel(100, 75)))
    }

    @Test
    fun eachFilterChangesThePixelsAsNamed() {
        // left half dark blue-grey, right half light orange
        val dark = Color.rgb(60, 70, 90)
        val light = Color.rgb(200, 170, 120)
        val source = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        for (x in 0 until 8) for (y in 0 until 4) source.setPixel(x, y, if (x < 4) dark else light)
        // the provider builds its GPUImage from the activity on top
        val host = Robolectric.buildActivity(HostActivity::class.java).get().also { ActivityStack.addActivity(it) }
        // Each filter gets its own mutable copy of source, so no result depends on an earlier
        // filter; runBlocking waits for applyFilter.
        fun apply(type: Filter, value: Float) = runBlocking {
            filters.applyFilter(source.copy(Bitmap.Config.ARGB_8888, true), FilterConfig(type, value))
        }
        fun Bitmap.rgb(x: Int) = getPixel(x, 0).let { listOf(Color.red(it), Color.green(it), Color.blue(it)) }

        // Brightness 0.2 adds 0.2 × 255 = 51 to each channel: 60, 70, 90 become 111, 121, 141.
        assertEquals(listOf(111, 121, 141), apply(Filter.IncreaseBrightness, 0.2f).rgb(0))
        // The expected values fit (c − 0.5) × 3 + 0.5 on 0..1 channels, clamped. Blue 90 gives 15
        // and 120 gives 105, while 60 and 70 clamp to 0 and 200 and 170 clamp to 255.
        assertEquals(listOf(0, 0, 15) to listOf(255, 255, 105), apply(Filter.Contrast, 3f).let { it.rgb(0) to it.rgb(7) })
        // Grey means red, green and blue are equal, so the set of the three has one element.
        assertEquals(1, apply(Filter.GrayScale, 0.6f).rgb(7).toSet().size)
        // At threshold 0.5 the dark half becomes pure black and the light half pure white.
        assertEquals(listOf(0, 0, 0) to listOf(255, 255, 255), apply(Filter.OnlyBlackAnWhite, 0.5f).let { it.rgb(0) to it.rgb(7) })
        // Shadow removal must lighten every channel of the dark half above its source value.
        assertTrue(apply(Filter.RemovalShadow, 1f).rgb(0).zip(listOf(60, 70, 90)).all { (a, b) -> a > b })
        // the edge sharpens: darker just left of it, lighter just right, flat parts unchanged
        val sharp = apply(Filter.Sharpen, 1f)
        assertTrue(sharp.rgb(3)[0] < 60 && sharp.rgb(4)[0] > 200 && sharp.rgb(0)[0] == 60)
        ActivityStack.removeActivity(host)
    }

    /**
     * A LibActivity with no view setup or data loading, which serves only as the top of
     * ActivityStack for FilterProvider.
     */
    class HostActivity : LibActivity<ViewDataBinding>() {
        override fun initView() {}
        override fun loadData() {}
    }
}
