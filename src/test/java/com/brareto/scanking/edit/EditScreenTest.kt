/*
 * Drives the edit screen with pages drawn here: page() writes a 600 x 800 JPEG with OpenCV, and
 * openEditor hands the path to the registered EditProvider as the camera would. openEditor then
 * builds EditMainActivity from the intent the host activity recorded and waits until every page
 * has a result bitmap. Tests tap bottom-menu entries by label, act on the dialogs that open, and
 * read the view model's items back, turning normalised quad points into page pixels. Some of the
 * screen's work finishes off the main thread, so waits poll the looper under a time limit instead
 * of idling once. Every activity opened is taken off ActivityStack after each test.
 */
package com.brareto.scanking.edit

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.ui.LoginActivity
import com.brareto.scanking.account.ui.VipActivity
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserData
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.edit.ext.flattenItems
import com.brareto.scanking.edit.ui.act.EditMainActivity
import com.brareto.scanking.edit.ui.act.ExportActivity
import com.brareto.scanking.edit.ui.dialog.FilterDialog
import com.brareto.scanking.edit.ui.dialog.InputDialog
import com.brareto.scanking.edit.ui.widget.BoundView
import com.brareto.scanking.edit.vm.EditViewModel
import com.brareto.scanking.resetDebounce
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgcodecs.Imgcodecs
import org.opencv.imgproc.Imgproc
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The edit screen as a scan opens it (the registered EditProvider), on pages made here: a light quadrilateral on a dark table. */
@RunWith(RobolectricTestRunner::class)
class EditScreenTest {
    /**
     * One shadow of the main looper, shared by the waits and clicks below.
     */
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * Every host and editor created here, so closeScreens can take them off ActivityStack and the
     * next test does not find them on top.
     */
    private val opened = ArrayList<LibActivity<*>>()
    /**
     * The page's corners in pixels, clockwise from top-left; the detection, drag and rotation
     * checks compare against these.
     */
    private val corners = arrayOf(Point(100.0, 120.0), Point(500.0, 90.0), Point(530.0, 700.0), Point(80.0, 720.0))

    @Before
    fun setUp() {
        // Loads OpenCV's native library into the test JVM, which the Mat calls in page() need.
        nu.pattern.OpenCV.loadLocally()
        resetDebounce()
    }

    @After
    fun closeScreens() = opened.forEach { ActivityStack.removeActivity(it) }

    /** A 600 x 800 JPEG of the dark table with the light page through the given pixel corners. */
    private fun page(name: String, vararg at: Point = corners): String {
        // Mat takes rows then columns, so this is 800 high and 600 wide, filled dark grey (30) in
        // all three channels.
        val mat = Mat(800, 600, CvType.CV_8UC3, Scalar(30.0, 30.0, 30.0))
        // The page is filled light grey (230); the crop checks later expect a red value above 200
        // inside it.
        Imgproc.fillPoly(mat, listOf(MatOfPoint(*at)), Scalar(230.0, 230.0, 230.0))
        // imwrite picks the JPEG encoder from the .jpg extension; the same path is what the editor
        // opens and later rewrites when it turns the file.
        return File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg").path.also { Imgcodecs.imwrite(it, mat) }
    }

    /** Lets the main looper, its frames and the background work run until cond holds. */
    private fun until(what: String, cond: () -> Boolean) {
        // Fifteen seconds of real time. Each round advances the looper clock 20 ms and sleeps 5 ms
        // so background threads can progress; check throws IllegalStateException naming what was
        // awaited.
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            main.idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        }
    }

    private fun click(view: View) {
        // Moves the looper clock 400 ms on before each click, so consecutive clicks are spaced in
        // time. performClick must return true, meaning a click listener was attached.
        main.idleFor(Duration.ofMillis(400))
        assertTrue(view.performClick())
        main.idle()
    }

    /** The editor that the camera's hand-off opens from the activity on top. */
    private fun openEditor(bean: CameraFunctionListBean, vararg paths: String): EditMainActivity {
        // The host is only created, not set up; being added to ActivityStack makes it the top
        // activity that the provider starts the editor from.
        val host = Robolectric.buildActivity(HostActivity::class.java).get().also { ActivityStack.addActivity(it); opened += it }
        ProviderLazy(EditProvider::class.java).value.editCameraFunction(bean, arrayOf(*paths), "scan 1")
        // Building from the recorded intent gives the editor the same extras the provider put on
        // it.
        val editor = Robolectric.buildActivity(EditMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        opened += editor
        // Both conditions are needed: the step reaches Preview before every page's resultBitmap is
        // filled.
        until("the preview") { editor.vm.step.value == Step.Preview && editor.vm.items.flattenItems().all { it.resultBitmap != null } }
        return editor
    }

    /**
     * ViewModelProvider returns the instance already held for this activity, so the test reads the
     * same state the screen uses.
     */
    private val EditMainActivity.vm get() = ViewModelProvider(this)[EditViewModel::class.java]

    /**
     * Picks the menu child whose tvLabel text equals label; first() throws NoSuchElementException
     * if no entry has that label.
     */
    private fun EditMainActivity.menu(label: String) = click(binding.bottomMenu.layoutMenus.let { menus ->
        (0 until menus.childCount).map { menus.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvLabel)?.text == label }
    })

    /**
     * single() throws when no dialog, or more than one, of that type is attached, so a dialog left
     * open by an earlier step fails the lookup.
     */
    private inline fun <reified T : DialogFragment> EditMainActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The quad as pixel corners of the 600 x 800 page, in the order kept. */
    private fun quad(activity: EditMainActivity) = activity.vm.items.flattenItems()[0].quadPoints.map { Point(it.x * 600.0, it.y * 800.0) }

    /**
     * Rounding to whole pixels lets quads be compared exactly, including their order.
     */
    private fun List<Point>.rounded() = map { Math.round(it.x) to Math.round(it.y) }

    /**
     * Order does not matter: each expected corner only needs some actual corner within tolerance
     * on both axes. With the default of 10, (100, 120) matches (104, 127). Extra actual corners
     * are not checked.
     */
    private fun assertSameCorners(expected: List<Point>, actual: List<Point>, tolerance: Double = 10.0) =
        expected.forEach { e -> assertTrue("$e in $actual", actual.any { abs(it.x - e.x) < tolerance && abs(it.y - e.y) < tolerance }) }

    @Test
    fun editStepShowsDetectedCornersKeepsDragsAndRotates() {
        val path = page("edit")
        val editor = openEditor(CameraFunctionListBean(name = "单张扫描", type = "3"), path)
        // Enters the crop step, where the BoundView frame is shown.
        editor.menu("裁剪")
        // A width above zero means the frame has been laid out, which the drag below needs.
        until("the crop page") { editor.vm.step.value == Step.Edit && (editor.findViewById<BoundView>(R.id.boundView)?.width ?: 0) > 0 }
        val bound = editor.findViewById<BoundView>(R.id.boundView)!!
        // The corners detected on the light page lie within 10 px of the drawn ones.
        assertSameCorners(corners.toList(), quad(editor))

        editor.menu("全部")
        // This entry sets the quad to the whole page, so the match is held to 0.1 px.
        assertSameCorners(listOf(Point(0.0, 0.0), Point(600.0, 0.0), Point(600.0, 800.0), Point(0.0, 800.0)), quad(editor), 0.1)
        editor.menu("自动选框")
        until("the corners found again") { quad(editor).size == 4 && quad(editor)[0].x < 599 }
        // Asking for detection again must find the same drawn corners.
        assertSameCorners(corners.toList(), quad(editor))

        // drag the left-top corner 30 px right and 20 px down on the frame: the item keeps the new corner
        until("the frame") { bound.currentPoints[1].x > 0 }
        // currentPoints holds floats in view coordinates; they are copied into an OpenCV Point for
        // the arithmetic below.
        val lt = bound.currentPoints[1].let { Point(it.x.toDouble(), it.y.toDouble()) }
        // Single-pointer events with downTime 0 and no meta state, sent straight to the frame.
        fun touch(action: Int, x: Double, y: Double) =
            bound.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x.toFloat(), y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, lt.x, lt.y)
        touch(MotionEvent.ACTION_MOVE, lt.x + 30, lt.y + 20)
        touch(MotionEvent.ACTION_UP, lt.x + 30, lt.y + 20)
        // The 30 and 20 view-pixel move is scaled by page size over view size. If the frame were
        // 300 x 400, the corner would land at (100 + 60, 120 + 40) = (160, 160).
        val dragged = Point(100.0 + 30 * 600.0 / bound.width, 120.0 + 20 * 800.0 / bound.height)
        // A slightly wider tolerance of 12 px allows for rounding in the view-to-page scaling.
        assertSameCorners(listOf(dragged, corners[1], corners[2], corners[3]), quad(editor), 12.0)

        // a right turn turns the file and moves each corner's role one place on; a left turn undoes both
        // (the corners' own turn goes through android.graphics.Camera, which the host's graphics leave unturned)
        val before = quad(editor)
        editor.menu("向右旋转")
        // Decoding returns null while the file is being rewritten. Once the file is 800 wide, the
        // 600 x 800 page has been turned a quarter.
        until("the turned file and quad") { // null while the file is being written
            BitmapFactory.decodeFile(path)?.width == 800 && quad(editor) != before }
        assertEquals(600, BitmapFactory.decodeFile(path).height)
        // Each corner takes the role of the next one, so the list rotates by one: [a, b, c, d]
        // becomes [b, c, d, a].
        assertEquals((before.drop(1) + before.take(1)).rounded(), quad(editor).rounded())
        editor.menu("向左旋转")
        // A left turn restores the 600-wide file and the exact pre-turn quad.
        until("the file and quad turned back") { BitmapFactory.decodeFile(path)?.width == 600 && quad(editor).rounded() == before.rounded() }
    }

    @Test
    fun previewCorrectsEachPageAndAppliesFilterAndWatermarkToAll() {
        // BackendStub.start() is closed in the finally block, so a failed assertion still stops
        // it.
        val backend = BackendStub.start() // the filter icons come from it
        try {
            val tilted = arrayOf(Point(150.0, 200.0), Point(450.0, 170.0), Point(470.0, 600.0), Point(130.0, 620.0))
            // Two pages: one with the default corners and one with a smaller, tilted quad.
            val editor = openEditor(CameraFunctionListBean(name = "多张扫描", type = "4"), page("a"), page("b", *tilted))
            val pages = editor.vm.items.flattenItems()
            // Multi-page scanning keeps each page as its own group, so there are two groups;
            // flattenItems lists their pages.
            assertEquals(2, editor.vm.items.size)
            // each page is cut to its quad: light all over, and as tall against its width as the quad
            pages.zip(listOf(430.0 / 600, 320.0 / 430)).forEach { (item, ratio) ->
                val crop = item.cropBitmap!!
                // The expected ratios come from the quads. The first spans about 430 px across
                // (100 to 530) and 600 px down (120 to 720), about 0.72. The second is about 320
                // by 430.
                assertEquals(ratio, crop.width.toDouble() / crop.height, 0.05)
                // The crop's centre must be light, so the cut lies on the page and not the table.
                assertTrue(Color.red(crop.getPixel(crop.width / 2, crop.height / 2)) > 200)
            }

            editor.menu("滤镜")
            val filters = editor.dialog<FilterDialog>()
            // The filter list is filled from the backend; the wait ends when seven rows are laid
            // out.
            until("the seven groups") { filters.binding.rvFilter.childCount == 7 }
            // Row 3, per the label, is the filter the next wait names.
            click(filters.binding.rvFilter.getChildAt(3)) // 黑白
            // The filter is applied to both pages, not only the one shown. Recycled bitmaps would
            // throw on getPixel in the next wait.
            until("black and white pages") { pages.all { it.filters?.name == "黑白" && it.resultBitmap != null && !it.resultBitmap!!.isRecycled } }
            // Samples every 7th pixel across each page's middle row. Every red value being exactly
            // 0 or 255 shows the black-and-white pass has run, not just the filter choice.
            until("the filter pass") { pages.all { p -> p.resultBitmap!!.let { b -> (0 until b.width step 7).all { Color.red(b.getPixel(it, b.height / 2)) in setOf(0, 255) } } } }

            editor.menu("水印")
            val input = editor.dialog<InputDialog>()
            // Idling creates the dialog's view before its binding is used.
            main.idle()
            input.binding.etInput.setText("仅供办理业务")
            click(input.binding.btnPost)
            // One watermark entry applies to every page.
            assertEquals(listOf("仅供办理业务", "仅供办理业务"), pages.map { it.watermark })
            // The text is stored in preferences, which the next open of the dialog uses to prefill
            // the field.
            assertEquals("仅供办理业务", AppPreferences.getLastWaterPrint())
            editor.menu("水印")
            main.idle()
            assertEquals("仅供办理业务", editor.dialog<InputDialog>().binding.etInput.text.toString())
            // Cancelling closes this dialog, so later dialog lookups still find a single instance.
            click(editor.dialog<InputDialog>().binding.btnCancel)

            editor.menu("裁剪")
            // After filtering and watermarking, the crop step can still be reached from the
            // preview.
            until("the edit step") { editor.vm.step.value == Step.Edit && editor.findViewById<BoundView>(R.id.boundView) != null }
        } finally {
            backend.stop()
        }
    }

    @Test
    fun nextAsksForLoginThenForVip() {
        // Clears both the login info and the user info, so the screen sees no logged-in user.
        AppPreferences.saveUserLoginInfo(null)
        UserInfoPreferences.setUserInfo(null)
        // vip = true marks this function as one that needs a VIP user before Next can go on.
        val editor = openEditor(CameraFunctionListBean(name = "单张扫描", type = "3", vip = true), page("gate"))
        click(editor.binding.bottomMenu.btnNext)
        // With no login, Next starts LoginActivity first.
        assertEquals(LoginActivity::class.java.name, shadowOf(editor).nextStartedActivity.component?.className)

        // Logged in now, but with no user info saved, Next goes on to the VIP page.
        AppPreferences.saveUserLoginInfo(LoginInfoRESP(user = UserData(id = "7", accessToken = "token")))
        click(editor.binding.bottomMenu.btnNext)
        val vipPage = shadowOf(editor).nextStartedActivity
        assertEquals(VipActivity::class.java.name, vipPage.component?.className)
        // The VIP page gets the function's name under "from".
        assertEquals("单张扫描", vipPage.extras?.getString("from"))
        // The editor stays open behind both pages.
        assertFalse(editor.isFinishing)
    }

    @Test
    fun nextRendersEachIdCardPairAtA4WithItsWatermarkAndOpensExport() {
        // Logged in, and vip = false, so Next goes straight to rendering.
        AppPreferences.saveUserLoginInfo(LoginInfoRESP(user = UserData(id = "7", accessToken = "token")))
        val editor = openEditor(CameraFunctionListBean(name = "身份证", type = "101", vip = false), page("front"), page("back"))
        // For this type, the front and back pages form one group of two.
        assertEquals(1, editor.vm.items.size)
        // The watermark is set on each page in the group.
        editor.vm.items[0].forEach { it.watermark = "复印无效" }
        click(editor.binding.bottomMenu.btnNext)
        // The editor finishes only after it has started the export screen.
        until("the export screen") { editor.isFinishing }
        val export = shadowOf(editor).nextStartedActivity
        assertEquals(ExportActivity::class.java.name, export.component?.className)
        // One image path per group, not per page.
        val images = export.extras!!.getStringArrayList("images")!!
        assertEquals(1, images.size)
        val a4 = BitmapFactory.decodeFile(images[0])
        // The size of A4 portrait at 300 dpi.
        assertEquals(2479 to 3508, a4.width to a4.height)
        // the two sides one above the other, white around them, the watermark's grey text over the margin
        fun mean(x: Int, y: Int) = (0 until 100).sumOf { Color.red(a4.getPixel(x + it, y + it)) } / 100
        // The centres of the upper and lower halves must show a page (200 to 240), and the left
        // margin at mid-height must be near-white.
        assertTrue(mean(1190, 830) in 200..240 && mean(1190, 2580) in 200..240 && mean(10, 1700) > 250)
        // Some pixel in the top 300 rows, which are outside both pages, is darker than white; that
        // is the watermark's grey text.
        assertTrue((0 until 2479).any { x -> (0 until 300 step 3).any { y -> Color.red(a4.getPixel(x, y)) < 245 } })
    }

    @Suppress("DEPRECATION") // the system's back press
    @Test
    fun backLeavesOnlyWhenConfirmed() {
        val editor = openEditor(CameraFunctionListBean(name = "单张扫描", type = "3"), page("back"))
        // Back does not close the editor; it shows the confirm dialog.
        editor.onBackPressed()
        main.idle()
        // tvEnd declines, and the editor must stay open.
        click(editor.dialog<DoubleDialog>().binding.tvEnd)
        main.idle()
        assertFalse(editor.isFinishing)
        editor.onBackPressed()
        main.idle()
        // tvOk confirms; the finish may be posted, so the wait polls for it.
        click(editor.dialog<DoubleDialog>().binding.tvOk)
        until("the editor closing") { editor.isFinishing }
    }

    /**
     * A bare host for the provider to start the editor from; its setup does nothing.
     */
    class HostActivity : LibActivity<ViewDataBinding>() {
        override fun initView() {}
        override fun loadData() {}
    }
}
