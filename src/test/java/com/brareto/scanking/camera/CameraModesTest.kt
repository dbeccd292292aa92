/*
 * Opens CameraActivity through the SCAN intent for the card, count, Word, Excel, text, photo fix
 * and empty pages, and drives MeasureHeightActivity directly. setUp reuses the media store
 * provider and Glide loader of CameraActivityTest with a fresh BackendStub. Helpers poll with
 * waitFor and until, which return the first non-null value or true. Edit screens are read from the
 * application's queue of started activities, so each call consumes what it reads. Pages and sub
 * pages are found only once they are resumed.
 */
package com.brareto.scanking.camera

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brareto.backend.BackendStub
import com.brareto.scanking.camera.ui.aty.CameraActivity
import com.brareto.scanking.camera.ui.aty.MeasureHeightActivity
import com.brareto.scanking.camera.ui.dialog.InputHeightDlg
import com.brareto.scanking.camera.ui.frag.EmptyFragment
import com.brareto.scanking.camera.ui.frag.PhotoFixFragment
import com.brareto.scanking.camera.ui.frag.ScanCardFragment
import com.brareto.scanking.camera.ui.frag.ScanCommonGuideFragment
import com.brareto.scanking.camera.ui.frag.ScanCountFragment
import com.brareto.scanking.camera.ui.frag.ScanToExcelFragment
import com.brareto.scanking.camera.ui.frag.ScanToTextFragment
import com.brareto.scanking.camera.ui.frag.ScanToWordFragment
import com.brareto.scanking.camera.ui.widget.AreaMaskView
import com.brareto.scanking.common.AppPreferences
import com.brareto.scanking.common.provider.account.LoginInfoRESP
import com.brareto.scanking.common.provider.account.UserData
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.edit.ui.act.AIResultActivity
import com.brareto.scanking.edit.ui.act.EditMainActivity
import com.brareto.scanking.resetDebounce
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.zhihu.matisse.ui.MatisseActivityOrigin
import java.io.File
import java.io.InputStream
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast

/** The camera's modes (cards, count, Word/Excel/text, photo fix, empty page, measure height), reached by the SCAN intent. */
@RunWith(RobolectricTestRunner::class)
class CameraModesTest {
    private lateinit var backend: BackendStub
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = BackendStub.start()
        resetDebounce()
        Robolectric.setupContentProvider(CameraActivityTest.MediaImages::class.java, MediaStore.AUTHORITY)
        CameraActivityTest.MediaImages.rows.clear()
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, CameraActivityTest.LoopbackUrlLoader)
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun idCardTakesTheFrontThenTheBackAndSendsBothRetakeStartsOver() {
        // The whole query string is passed, so tests set type, name and extra parameters such as
        // cmdName.
        val activity = open("type=101&name=身份证")
        val card = page<ScanCardFragment>(activity)
        closeGuide(card)
        val id = subPage(card)
        assertDrawsFrame(id)
        val retake = id.view(R.id.tvRetake)
        click(id.view(R.id.flTakePhoto))
        until("the front") { retake.visibility == View.VISIBLE }
        // Retaking discards the front, so the next shot is the front again.
        click(retake)
        assertEquals(View.INVISIBLE, retake.visibility)
        click(id.view(R.id.flTakePhoto))
        until("the front again") { retake.visibility == View.VISIBLE }
        // The second shot after a front completes the pair and sends both.
        click(id.view(R.id.flTakePhoto))
        val (function, paths) = waitFor("the edit screen") { edited() }
        assertEquals(CameraFunction.SCAN_CARD_SUB_ID_CARD, function)
        assertEquals(2, paths.size)
        val preview = activity.binding.previewView
        // Each image is expected to be preview height wide and preview width tall, so a preview of
        // w by h yields h by w images.
        assertEquals("shots turned for the landscape card", List(2) { preview.height to preview.width },
            paths.map { BitmapFactory.decodeFile(it).let { b -> b.width to b.height } })
        assertEquals(View.INVISIBLE, retake.visibility)
    }

    @Test
    fun otherCardsTakeSeveralShotsThenSendAndImportOneStraightToEdit() {
        val picked = addImage("card.jpg")
        val activity = open("type=106&name=银行卡")
        val card = page<ScanCardFragment>(activity)
        val list = card.view(R.id.rvSubFunctionRoot) as RecyclerView
        val cards = listOf(CameraFunction.SCAN_CARD_SUB_BANK_CARD, CameraFunction.SCAN_CARD_SUB_HOUSEHOLD_BOOK, CameraFunction.SCAN_CARD_SUB_PASSPORT,
            CameraFunction.SCAN_CARD_SUB_DRIVING_LICENSE, CameraFunction.SCAN_CARD_SUB_VEHICLE_LICENSE)
        for (function in cards) {
            // The intent opens the bank card page. Every other card is reached through the
            // sub-function list.
            if (function != CameraFunction.SCAN_CARD_SUB_BANK_CARD) {
                // The adapter position is serverType minus 101, so the list is expected to hold
                // the card functions in serverType order.
                val item = function.serverType.toInt() - 101
                until("the list") { list.visibility == View.VISIBLE }
                // Scrolling brings the item on screen; its view holder may still be missing until
                // layout runs, hence the poll.
                list.scrollToPosition(item)
                click(waitFor("item $item") { list.findViewHolderForAdapterPosition(item) }.itemView)
                // The test expects a new guide after each switch and closes it before shooting.
                closeGuide(card)
            }
            val sub = subPage(card)
            assertDrawsFrame(sub)
            repeat(2) {
                click(sub.view(R.id.flTakePhoto))
                until("shot ${it + 1} of $function") { (sub.view(R.id.tvCount) as TextView).text == "${it + 1}" }
            }
            click(sub.view(R.id.ivAllImage))
            val (sent, paths) = waitFor("the batch of $function") { edited() }
            assertEquals(function, sent)
            // Two distinct paths: each shot got its own file.
            assertEquals(2, paths.distinct().size)
            click(sub.view(R.id.tvImportPic))
            pick(activity)
            // An import is sent on its own at once, without joining a batch.
            assertEquals(function to listOf(picked.absolutePath), waitFor("the import of $function") { edited() })
            click(sub.view(R.id.tvGoBack))
            // Going back removes the sub page from its parent.
            assertFalse(sub.isAdded)
        }
    }

    @Test
    fun aiCountSendsOneShotWithTheFunctionsCommandName() {
        val activity = open("type=201&name=AI计数&cmdName=AI_STEEL_PIPE")
        val count = page<ScanCountFragment>(activity)
        closeGuide(count)
        val ai = subPage(count)
        click(ai.view(R.id.flTakePhoto))
        val intent = waitFor("the edit screen") { startedEdit() }
        val bean = intent.getParcelableExtra<CameraFunctionListBean>("cameraFunction")!!
        assertEquals(CameraFunction.SCAN_COUNT_SUB_AI to "AI_STEEL_PIPE", bean.function to bean.aiCmdName)
        assertEquals(1, intent.getStringArrayExtra("filesPath")!!.size)
    }

    @Test
    fun wordAndExcelSendTheirBatchAndKeepTheGuideStatePerUser() {
        for ((type, function) in listOf(5 to CameraFunction.SCAN_TO_WORD, 6 to CameraFunction.SCAN_TO_EXCEL)) {
            val activity = open("type=$type&name=x")
            val page = if (type == 5) page<ScanToWordFragment>(activity) else page<ScanToExcelFragment>(activity)
            // A lambda, so each call reads the stored setting anew after logins change.
            val stored = { if (type == 5) CameraSettings.showScanToWordGuide else CameraSettings.showScanToExcelGuide }
            assertTrue(stored())
            closeGuide(page)
            assertFalse("the closed guide is stored for this user", stored())
            // After the first user closed the guide, a different user is expected to see the guide
            // flag still true.
            login("u2")
            assertTrue("another user's guide state", stored())
            // Clearing the login returns to the state the guide was closed in before shooting.
            login(null)
            repeat(2) {
                click(page.view(R.id.flTakePhoto))
                until("shot ${it + 1}") { (page.view(R.id.tvCount) as TextView).text == "${it + 1}" }
            }
            click(page.view(R.id.ivAllImage))
            val (sent, paths) = waitFor("the batch") { edited() }
            assertEquals(function to 2, sent to paths.distinct().size)
            // Finished so that the next iteration works with a fresh activity.
            activity.finish()
        }
    }

    @Test
    fun textAndPhotoFixSendOneShot() {
        for ((type, function) in listOf(7 to CameraFunction.SCAN_TO_TEXT, 8 to CameraFunction.PHOTO_FIX)) {
            val activity = open("type=$type&name=x")
            val page = if (type == 7) page<ScanToTextFragment>(activity) else page<PhotoFixFragment>(activity)
            click(page.view(R.id.flTakePhoto))
            val (sent, paths) = waitFor("the edit screen") { edited() }
            assertEquals(function, sent)
            assertTrue(File(paths.single()).isFile)
            activity.finish()
        }
    }

    @Test
    fun arMeasureTabIsAnEmptyPageThatOpensMeasureHeight() {
        val activity = open("type=9&name=AR测距")
        assertTrue(page<EmptyFragment>(activity).requireView().let { it is ViewGroup && it.childCount == 0 })
        // Read from the application's queue, since the empty page's launch is recorded there.
        val started = waitFor("the measuring screen") { shadowOf(app).nextStartedActivity }
        assertEquals(MeasureHeightActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun measureHeightGuideThenHeightThenTwoShotsGiveTheHeight() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registers both sensors so getDefaultSensor returns them and tilt can reach the screen's
        // listeners.
        listOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD).forEach { shadowOf(sensors).addSensor(ShadowSensor.newInstance(it)) }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(MeasureHeightActivity::class.java).setup().get()
        val guide = activity.binding.guide
        assertEquals(View.VISIBLE, guide.root.visibility)
        click(guide.layoutGuideNoTip)
        assertFalse("don't show again", CameraSettings.showMeasureHeightGuide)
        // The first press advances the guide and relabels the button; the second closes it.
        click(guide.tvGuideNext)
        assertEquals("完成引导", guide.tvGuideNext.text.toString())
        click(guide.tvGuideNext)
        assertEquals(View.GONE, guide.root.visibility)

        val dialog = waitFor("the height dialog") { activity.supportFragmentManager.fragments.filterIsInstance<InputHeightDlg>().singleOrNull() }
        // Posting with an empty field must leave the height unset and show the toast.
        click(dialog.binding.btnPost)
        assertEquals("请输入您的身高", ShadowToast.getTextOfLatestToast())
        (dialog.binding.etInput as EditText).setText("170")
        click(dialog.binding.btnPost)
        assertEquals(170, CameraSettings.lastMeasureHeight)
        assertEquals("170cm", activity.binding.tvHeight.text.toString())

        // The first shot is taken at 20 degrees and the second at -10.
        tilt(sensors, 20.0)
        click(activity.binding.flTakePhoto)
        assertEquals(View.VISIBLE, activity.binding.tvGoBack.visibility)
        tilt(sensors, -10.0)
        click(activity.binding.flTakePhoto)
        val result = waitFor("the AI result screen") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AIResultActivity::class.java.name }
        }
        assertEquals("高度", result.getStringExtra("title"))
        assertEquals(CameraFunction.AR_MEASURE, result.getParcelableExtra<CameraFunctionListBean>("funcType")!!.function)
        assertTrue(File(result.getStringExtra("fileUrl")!!).isFile)
        assertEquals("the height from 170 cm and the two pitches", "252", result.getStringExtra("result"))
        val screen = Robolectric.buildActivity(AIResultActivity::class.java, result).setup().get()
        val shown = screen.binding.measureHeightResult
        until("the height on the AI result screen") { shown.getMBinding().tvResult.text.toString() == "高度：252 cm" }
        assertEquals(View.VISIBLE, shown.visibility)

        // A fresh screen reads the stored settings: the guide stays hidden and the last height is
        // shown.
        val again = Robolectric.buildActivity(MeasureHeightActivity::class.java).setup().get()
        assertEquals(View.GONE, again.binding.guide.root.visibility)
        assertEquals("170cm", again.binding.tvHeight.text.toString())
        assertEquals(View.VISIBLE, again.binding.tvBtmTipDesc.visibility)
    }

    @Test
    fun measureHeightOpensOnADeviceWithoutMotionSensors() {
        // No sensors are registered and no permissions are granted here, and the screen must still
        // open and show its guide.
        val activity = Robolectric.buildActivity(MeasureHeightActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.binding.guide.root.visibility)
    }

    // --- helpers -------------------------------------------------------------------------------

    private fun open(query: String): CameraActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent("com.brareto.scanking.SCAN", Uri.parse("mcapp://scanner/camera?$query"))
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        until("the tabs") { !activity.binding.tabRoot.tabList.isNullOrEmpty() }
        return activity
    }

    /**
     * Returns the page only once it exists exactly once and is resumed, so views and child
     * fragments are ready.
     */
    private inline fun <reified T : Fragment> page(activity: CameraActivity): T = waitFor("the ${T::class.simpleName} page") {
        activity.supportFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.takeIf { it.isResumed }
    }

    /** The sub-function page that a card or count page shows. */
    private fun subPage(parent: Fragment): Fragment = waitFor("the sub-function page") {
        // The one child that is not the guide, once resumed; null while none exists or more than
        // one does.
        parent.childFragmentManager.fragments.singleOrNull { it !is ScanCommonGuideFragment }?.takeIf { it.isResumed }
    }

    private fun closeGuide(parent: Fragment) =
        click(waitFor("the guide") { parent.childFragmentManager.fragments.filterIsInstance<ScanCommonGuideFragment>().singleOrNull() }.view(R.id.cvMackBtn))

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)!!

    /**
     * Drains starts up to the first edit screen. Starts before it are lost, and null comes back
     * when the queue empties.
     */
    private fun startedEdit(): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == EditMainActivity::class.java.name }

    /** What the camera handed to the edit screen: function and image paths. */
    private fun edited(): Pair<CameraFunction?, List<String>>? = startedEdit()?.let {
        it.getParcelableExtra<CameraFunctionListBean>("cameraFunction")?.function to it.getStringArrayExtra("filesPath")!!.toList()
    }

    /** The page's overlay draws its frame: centred, of its own shape, inside its margins. */
    private fun assertDrawsFrame(page: Fragment) {
        // Walks the view tree level by level; generateSequence ends when a level holds no
        // children. Exactly one AreaMaskView must exist.
        val mask = generateSequence(listOf(page.requireView())) { views -> views.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map(g::getChildAt) }.ifEmpty { null } }
            .flatten().filterIsInstance<AreaMaskView>().single()
        // getHollowOutRectF is private, so it is called through reflection.
        val frame = AreaMaskView::class.java.getDeclaredMethod("getHollowOutRectF").apply { isAccessible = true }.invoke(mask) as RectF
        // The aspect ratio may differ from aspectRatio by at most 0.01.
        assertEquals(mask.aspectRatio, frame.width() / frame.height(), 0.01f)
        assertEquals(mask.width / 2f to mask.height / 2f, frame.centerX() to frame.centerY())
        // The nearer edge lies within one pixel of the margins, so the frame fills the space up to
        // the margin on at least one side.
        assertEquals(mask.margins, minOf(frame.left, frame.top), 1f)
        // Drawing into a bitmap of the mask's size must not throw.
        mask.draw(Canvas(Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)))
    }

    private fun login(userId: String?) {
        // A user id gives login info with that id and a token; null saves no login info.
        AppPreferences.saveUserLoginInfo(userId?.let { LoginInfoRESP(user = UserData(it, "token")) })
    }

    /** Accelerometer and magnetometer readings of the phone pitched by the given degrees. */
    private fun tilt(sensors: SensorManager, degrees: Double) {
        // At 20 degrees the accelerometer reads (0, 9.22, 3.36) and the magnetometer (0, 10.26,
        // -28.19).
        val r = Math.toRadians(degrees)
        listOf(Sensor.TYPE_ACCELEROMETER to floatArrayOf(0f, (9.81 * Math.cos(r)).toFloat(), (9.81 * Math.sin(r)).toFloat()),
            Sensor.TYPE_MAGNETIC_FIELD to floatArrayOf(0f, (30 * Math.sin(r)).toFloat(), (-30 * Math.cos(r)).toFloat())).forEach { (type, values) ->
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(type), values).build())
        }
        idle()
    }

    private fun addImage(name: String): File {
        val file = File(app.filesDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Every row gets id 1 and date 1000, so only one image is added per test.
        CameraActivityTest.MediaImages.rows += arrayOf(1L, name, "image/jpeg", file.absolutePath, 1000L)
        return file
    }

    /** Ticks the first image in the picker that the app started and confirms. */
    private fun pick(activity: FragmentActivity) {
        val started = waitFor("the picker") { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(MatisseActivityOrigin::class.java.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(MatisseActivityOrigin::class.java, started.intent).setup().get()
        val root = picker.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val list = root.getChildAt(0) as ListView
        shadowOf(list).populateItems()
        list.performItemClick(list.getChildAt(0), 0, list.adapter.getItemId(0))
        root.getChildAt(1).performClick()
        // The picker's result code and data are passed back by hand, as in CameraActivityTest.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle(100)
    }

    private fun click(view: View) {
        idle(400)
        assertTrue(view.performClick())
        idle(400)
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * At most 500 rounds, each moving the looper 20 ms and sleeping 5 ms; the first non-null value
     * ends the wait.
     */
    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        repeat(500) {
            value()?.let { return it }
            idle(20)
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
        // fail always throws, but its declared type gives no T, so this throw satisfies the
        // compiler.
        throw AssertionError()
    }

    /**
     * True maps to a non-null value and ends the wait; false maps to null and keeps polling.
     */
    private fun until(what: String, condition: () -> Boolean) = waitFor(what) { condition().takeIf { it } }
}
