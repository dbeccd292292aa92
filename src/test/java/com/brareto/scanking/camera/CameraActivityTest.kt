/*
 * Drives CameraActivity under Robolectric through the SCAN intent and checks permissions, tabs,
 * flash, focus, the all-functions dialog, guides, capture, import and batch sending. Each test
 * starts a BackendStub and swaps the stats provider for a proxy that records event names. It also
 * routes Glide's URL loads through LoopbackUrlLoader and registers MediaImages as the media store,
 * clearing its rows. Tests open the activity with open, act through click, swipe and touch, and
 * move the paused main looper with idle or poll it with waitFor. Started edit screens are gathered
 * into edits by edited, and pick feeds picker results back into the activity.
 */
package com.brareto.scanking.camera

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brareto.architecture.network.ApiClientFactory
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.backend.BackendStub
import com.brareto.scanking.camera.ui.aty.CameraActivity
import com.brareto.scanking.camera.ui.dialog.AllFunctionDialog
import com.brareto.scanking.camera.ui.frag.ScanCommonGuideFragment
import com.brareto.scanking.camera.ui.frag.ScanMultiFragment
import com.brareto.scanking.camera.ui.frag.ScanSingleFragment
import com.brareto.scanking.camera.vm.BatchEditViewModel
import com.brareto.scanking.camera.vm.CameraFlashMode
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.edit.ui.act.EditMainActivity
import com.brareto.scanking.common.provider.camera.CameraFunction
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.resetDebounce
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.zhihu.matisse.ui.MatisseActivityOrigin
import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.time.Duration
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The camera screen, reached by the SCAN intent, with the backend and the media store on this machine. */
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {
    /**
     * Started in setUp and stopped in tearDown; being lateinit, any use before setUp throws.
     */
    private lateinit var backend: BackendStub
    /**
     * A getter rather than a stored value, so every read returns the application of the test that
     * is running.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** The edit screens that the camera opened: the function, the image paths and the title. */
    private val edits = ArrayList<Triple<CameraFunction?, List<String>, String?>>()

    /** The stats events sent (the stats module is not in the build yet). */
    private val stats = ArrayList<String>()

    @Before
    fun setUp() {
        // Started before any activity is built, so requests sent while the activity is created are
        // answered.
        backend = BackendStub.start()
        resetDebounce()
        // Every method of the proxy returns null. For uploadMapMessage, the second argument is
        // cast to String and appended to stats, so a test can compare the exact sequence of event
        // names.
        ProviderRegistry.providers[StatsProvider::class.java] = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StatsProvider::class.java)) { _, method, args ->
            if (method.name == "uploadMapMessage") stats += args[1] as String
            null
        }
        // Replaces the loader for the GlideUrl to InputStream pair, so every URL that Glide loads
        // for this application goes through LoopbackUrlLoader.
        Glide.get(app).registry.replace(GlideUrl::class.java, InputStream::class.java, LoopbackUrlLoader)
        // Queries against the MediaStore authority, such as those from the photo picker, now reach
        // MediaImages.
        Robolectric.setupContentProvider(MediaImages::class.java, MediaStore.AUTHORITY)
        // rows lives in a companion object and outlives each test, so it must be emptied here
        // before a test adds images.
        MediaImages.rows.clear()
    }

    @After
    fun tearDown() {
        // Removed so no later code keeps sending to a proxy that appends to this test's list.
        ProviderRegistry.providers.remove(StatsProvider::class.java)
        backend.stop()
    }

    @Test
    fun permissionRationaleThenDenialClosesTheScreen() {
        // With grant false, no permission is granted and open does not wait for tabs, so the
        // rationale dialog is the only fragment of that type.
        val activity = open(3, grant = false)
        val rationale = activity.supportFragmentManager.fragments.filterIsInstance<DoubleDialog>().single()
        assertEquals("请先授予摄像头与存储权限，用以文档扫描等功能", rationale.binding.tvDesc.text.toString())
        // Confirming the rationale makes the activity request both permissions, which
        // lastRequestedPermission then exposes.
        click(rationale.binding.tvOk)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Robolectric does not answer permission requests itself, so the test delivers the result,
        // with both denied, using the same request code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        // Lets the posted toast and finish run.
        idle(100)
        assertEquals("请先授予权限后再使用此功能", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabsComeFromFeatureAllAndTheIntentTypeOpensItsTab() {
        val activity = open(4)
        // The list holds all nine names in order, so any added, dropped or reordered tab fails the
        // test.
        val tabs = activity.binding.tabRoot.tabList!!.map { it.name }
        assertEquals(listOf("单张扫描", "多张扫描", "扫描证件", "转Word", "转Excel", "提取文字", "老照片修复", "扫描计数", "AR测距"), tabs)
        // Selecting the intent's tab happens after creation, so the test polls. Type 4 is expected
        // to land on index 1, the multi-scan page.
        waitFor("the multi-scan tab") { activity.binding.vpSubRoot.currentItem == 1 }
        assertEquals(1, activity.binding.tabRoot.curIndex)
        assertTrue(page<ScanMultiFragment>(activity).isResumed)
    }

    @Test
    fun tabTapAndSwipeSwitchPagesAndBackCloses() {
        val activity = open(4)
        waitFor("the intent's tab") { activity.binding.vpSubRoot.currentItem == 1 }
        // The tab bar's first child is the row of tab views; its first child is the first tab.
        val row = activity.binding.tabRoot.getChildAt(0) as ViewGroup
        click(row.getChildAt(0))
        waitFor("the tapped tab's page") { activity.binding.vpSubRoot.currentItem == 0 }
        assertTrue(page<ScanSingleFragment>(activity).isResumed)
        // Each leftward 200 pixel swipe on the touch layer is expected to move one page forward,
        // so two swipes go from index 0 to index 2. The rightward swipe on the preview then goes
        // back one page.
        swipe(activity.binding.vTouchProcess, -200f)
        swipe(activity.binding.vTouchProcess, -200f)
        waitFor("the page two tabs on") { activity.binding.vpSubRoot.currentItem == 2 }
        swipe(activity.binding.previewView, 200f)
        waitFor("the page before") { activity.binding.vpSubRoot.currentItem == 1 }
        click(activity.binding.ivBack)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun flashCyclesAutoOnOffAndTapFocuses() {
        val activity = open(3)
        // Three taps from the starting state record the mode and drawable after each tap, so the
        // expected order is AUTO, then ON, then OFF.
        val modes = (1..3).map {
            click(activity.binding.ivFlashBtn)
            activity.binding.vm!!.flashMode.value to shadowOf(activity.binding.ivFlashBtn.drawable).createdFromResId
        }
        assertEquals(listOf(
            CameraFlashMode.AUTO to R.drawable.camera_icon_flash_auto,
            CameraFlashMode.ON to R.drawable.camera_icon_flash_on,
            CameraFlashMode.OFF to R.drawable.camera_icon_flash_off), modes)

        val preview = activity.binding.previewView
        // A down and an up at the preview's centre make a tap. The 600 ms idle gives the focus
        // indicators time to reach full alpha.
        touch(preview, MotionEvent.ACTION_DOWN, preview.width / 2f, preview.height / 2f)
        touch(preview, MotionEvent.ACTION_UP, preview.width / 2f, preview.height / 2f)
        idle(600)
        assertEquals(1f, activity.binding.vFocusView.alpha)
        assertEquals(1f, activity.binding.vFocusSuccessView.alpha)
    }

    @Test
    fun allFunctionsDialogListsTheGroupsAndPickingOneSwitchesToItsPage() {
        val activity = open(3)
        click(activity.binding.tvAllFunction)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AllFunctionDialog>().single()
        val root = dialog.requireView()
        listOf("扫描", "文档转换", "AI工具", "单张扫描", "扫描证件", "转Excel", "AR测距").forEach { assertTrue(it, root.findText(it)) }
        // The click goes to the label's parent, and click asserts that performClick returns true
        // for it.
        click(root.findViewWithText("转Excel")!!.parent as View)
        // Index 4 is the fifth name in the tab list above, the Excel tab.
        waitFor("the Excel page") { activity.binding.vpSubRoot.currentItem == 4 }
        assertTrue(activity.supportFragmentManager.fragments.none { it is AllFunctionDialog })
    }

    @Test
    fun singleScanOpensTheEditScreenWithItsImageOrReturnsItInSingleMode() {
        val activity = open(3)
        // The guide hides the shutter, as the guide test checks, so it is closed before capturing.
        closeGuide(page<ScanSingleFragment>(activity))
        click(page<ScanSingleFragment>(activity).view(R.id.flTakePhoto))
        // edited drains every activity started so far; the wait ends once the first edit screen
        // has been recorded.
        waitFor("the edit screen") { edited(activity).isNotEmpty() }
        val (function, paths, title) = edits.single()
        assertEquals(CameraFunction.SCAN_SINGLE, function)
        // The title is the tab name followed by a space and further text.
        assertTrue(title!!.startsWith("单张扫描 "))
        assertNotNull(BitmapFactory.decodeFile(paths.single()))
        // Exactly one stats event is expected for the whole capture.
        assertEquals(listOf("scanner_start"), stats)

        // Added after the activity opened, but before the picker queries the store, so it is row 0
        // there.
        val picked = addImage("shelf.jpg")
        click(page<ScanSingleFragment>(activity).view(R.id.tvImportPic))
        pick(activity, listOf(0))
        // edits accumulates across calls, so the import is the second entry.
        waitFor("the imported image's edit screen") { edited(activity).size == 2 }
        assertEquals(listOf(picked.absolutePath), edits[1].second)

        // A second activity with the singleMode extra; its tab list is expected to hold only
        // single scan.
        val single = open(3, extras = { putExtra("singleMode", true) })
        assertEquals(listOf(CameraFunction.SCAN_SINGLE), single.binding.tabRoot.tabList!!.map { it.function })
        click(page<ScanSingleFragment>(single).view(R.id.flTakePhoto))
        waitFor("the result") { single.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(single).resultCode)
        val uri = shadowOf(single).resultIntent.getParcelableExtra<Uri>("imageUri")!!
        assertTrue(File(uri.path!!).isFile)
        // edited(single) returns the shared edits list. A size still at 2 means this activity
        // started no edit screen.
        assertEquals("no edit screen in single mode", 2, edited(single).size)
    }

    @Test
    fun multiScanBuildsTheBatchAndSendsItInOrder() {
        val activity = open(4)
        waitFor("the multi-scan page") { activity.binding.vpSubRoot.currentItem == 1 }
        val multi = page<ScanMultiFragment>(activity)
        // Asks for the BatchEditViewModel stored for the fragment itself, the store used by this
        // page.
        val batch = ViewModelProvider(multi)[BatchEditViewModel::class.java]
        repeat(2) {
            click(multi.view(R.id.flTakePhoto))
            // Each capture is awaited by list size, 1 and then 2, before the next shutter tap.
            waitFor("capture ${it + 1}") { batch.imageList.value?.size == it + 1 }
        }
        val shots = batch.imageList.value!!.map { it.path!! }
        assertNotEquals("each capture has its own file", shots[0], shots[1])
        assertTrue(shots.all { File(it).isFile })
        assertEquals("2", (multi.view(R.id.tvCount) as TextView).text.toString())
        assertEquals(batch.imageList.value!!.last(), batch.currentImage.value)
        assertFalse("tabs locked", activity.binding.tabRoot.enableToSwitch)

        // The edit screen's provider failing to start, nothing is sent and the batch is kept
        val editImpl = ProviderRegistry.providerClasses.put(EditProvider::class.java, EditProvider::class.java)!!
        ProviderRegistry.providers.remove(EditProvider::class.java)
        click(multi.view(R.id.ivAllImage))
        assertEquals(shots, batch.imageList.value?.map { it.path!! })
        // The original class is restored before the real send below.
        ProviderRegistry.providerClasses[EditProvider::class.java] = editImpl

        click(multi.view(R.id.ivAllImage))
        // Exactly one edit screen is expected, carrying both shots in capture order.
        assertEquals(listOf(CameraFunction.SCAN_MULTI to shots), edited(activity).map { it.first to it.second })
        assertNull(batch.imageList.value)

        click(multi.view(R.id.flTakePhoto))
        waitFor("another capture") { batch.imageList.value?.size == 1 }
        // Going back after one capture empties the batch and unlocks the tabs again.
        click(multi.view(R.id.tvGoBack))
        assertNull(batch.imageList.value)
        assertTrue("tabs unlocked", activity.binding.tabRoot.enableToSwitch)
    }

    @Test
    fun guideShowsForAFunctionWithAGuideAndItsButtonDismissesIt() {
        val activity = open(3)
        val single = page<ScanSingleFragment>(activity)
        // The guide is a child fragment of the page, not of the activity.
        val guide = single.childFragmentManager.fragments.filterIsInstance<ScanCommonGuideFragment>().single()
        assertTrue(guide.requireView().findText(activity.getString(R.string.camera_commonGuideA4)))
        val shutter = single.view(R.id.flTakePhoto)
        // INVISIBLE rather than GONE, so the shutter keeps its place in the layout while the guide
        // is up.
        assertEquals(View.INVISIBLE, shutter.visibility)
        closeGuide(single)
        assertTrue(single.childFragmentManager.fragments.none { it is ScanCommonGuideFragment })
        assertEquals(View.VISIBLE, shutter.visibility)
    }

    @Test
    fun photoPickerReturnsTheChosenImagesAndNoneWhenCancelled() {
        // addImage gives each row a lower date, so the store lists page1, page2, page3. Picking
        // rows 1 then 0 chooses page2 and then page1, the order asserted below.
        val first = addImage("page1.jpg")
        val second = addImage("page2.jpg")
        addImage("page3.jpg")
        val activity = open(4)
        waitFor("the multi-scan page") { activity.binding.vpSubRoot.currentItem == 1 }
        val multi = page<ScanMultiFragment>(activity)
        val batch = ViewModelProvider(multi)[BatchEditViewModel::class.java]

        click(multi.view(R.id.tvImportPic))
        pick(activity, listOf(1, 0))
        waitFor("the picked images") { batch.imageList.value?.size == 2 }
        click(multi.view(R.id.ivAllImage))
        assertEquals(listOf(second.absolutePath, first.absolutePath), edited(activity).single().second)

        click(multi.view(R.id.tvImportPic))
        // A null list presses back in the picker. The cancelled result must leave the batch unset.
        pick(activity, null)
        idle(500)
        assertNull(batch.imageList.value)
    }

    // --- helpers -------------------------------------------------------------------------------

    private fun open(type: Int, grant: Boolean = true, extras: Intent.() -> Unit = {}): CameraActivity {
        // Granted before the activity is built, so no rationale is shown.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The URI's query carries the type and the name. The extras lambda can add more to the
        // intent before launch.
        val intent = Intent("com.brareto.scanking.SCAN", Uri.parse("mcapp://scanner/camera?type=$type&name=x")).apply(extras)
        // Checks that the manifest's filter maps this action and URI to CameraActivity, not only
        // that the class can be built.
        assertEquals(CameraActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // setup takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        // Tabs appear only once permissions are granted, so the denied path returns at once.
        if (grant) waitFor("the tabs") { !activity.binding.tabRoot.tabList.isNullOrEmpty() }
        return activity
    }

    /** Takes the edit screens that the activity started since the last call into [edits]. */
    private fun edited(activity: CameraActivity): List<Triple<CameraFunction?, List<String>, String?>> {
        // generateSequence stops at the first null, so this drains every queued start. Starts of
        // other activities are consumed and discarded.
        generateSequence { shadowOf(activity).nextStartedActivity }
            .filter { it.component?.className == EditMainActivity::class.java.name }
            .forEach { edits += Triple(it.getParcelableExtra<CameraFunctionListBean>("cameraFunction")?.function,
                it.getStringArrayExtra("filesPath")!!.toList(), it.getStringExtra("title")) }
        return edits
    }

    /**
     * single fails when the page is missing or present more than once.
     */
    private inline fun <reified T : Fragment> page(activity: CameraActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().single()

    private fun Fragment.view(id: Int): View = requireView().findViewById<View>(id)!!

    private fun closeGuide(page: Fragment) {
        val guide = page.childFragmentManager.fragments.filterIsInstance<ScanCommonGuideFragment>().single()
        click(guide.view(R.id.cvMackBtn))
    }

    /** Takes the picker that the app started, ticks the given rows and confirms, or cancels with null. */
    private fun pick(activity: CameraActivity, rows: List<Int>?) {
        // Runs pending work, so the picker's start has been recorded.
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MatisseActivityOrigin::class.java.name, started.intent.component!!.className)
        val picker = Robolectric.buildActivity(MatisseActivityOrigin::class.java, started.intent).setup().get()
        // Inside the picker's content, child 0 is expected to be the image list and child 1 the
        // confirm control.
        val root = picker.window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val list = root.getChildAt(0) as ListView
        // Lays out the list's rows, so getChildAt returns item views.
        shadowOf(list).populateItems()
        if (rows == null) picker.onBackPressed() else {
            rows.forEach { list.performItemClick(list.getChildAt(it), it, list.adapter.getItemId(it)) }
            root.getChildAt(1).performClick()
        }
        assertTrue(picker.isFinishing)
        // Robolectric does not pass results between activities, so the picker's result is
        // delivered to the camera here.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle(100)
    }

    private fun addImage(name: String): File {
        val file = File(app.filesDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The id is the count plus one and the date is 1000 minus the count. The first image gets
        // id 1 and date 1000, the second id 2 and date 999.
        MediaImages.rows += arrayOf(MediaImages.rows.size + 1L, name, "image/jpeg", file.absolutePath, 1000L - MediaImages.rows.size)
        return file
    }

    private fun click(view: View) {
        // Idling before the click settles pending work. Idling after it lets the handler's posted
        // steps run.
        idle(400)
        assertTrue(view.performClick())
        idle(400)
    }

    private fun swipe(view: View, dx: Float) {
        // Starts at (300, 300) and moves horizontally by dx; a negative dx is leftward.
        touch(view, MotionEvent.ACTION_DOWN, 300f, 300f)
        touch(view, MotionEvent.ACTION_MOVE, 300f + dx, 300f)
        touch(view, MotionEvent.ACTION_UP, 300f + dx, 300f)
        idle(400)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        // Both the down time and the event time of each event are the current uptime.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * idleFor moves the paused main looper's clock forward by ms and runs tasks due by then. With
     * 0, only tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The limit is 20 seconds of wall time. Each round moves the looper 20 ms and sleeps 5 ms
        // of real time, so background threads can progress.
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            if (condition()) return
            idle(20)
            Thread.sleep(5)
        }
        fail("timed out waiting for $what")
    }

    private fun View.findText(text: String): Boolean = findViewWithText(text) != null

    /**
     * A depth-first search that returns the first TextView whose whole text equals the given
     * string.
     */
    private fun View.findViewWithText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findViewWithText(text) }
        else -> null
    }

    /** The device's media store of images: rows of _id, display name, MIME type, path, date added. */
    class MediaImages : ContentProvider() {
        companion object {
            /**
             * Shared by every provider instance and by both test classes. Each row follows the
             * column order in query.
             */
            val rows = ArrayList<Array<Any>>()
        }

        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)
            // A numeric last path segment selects the row with that id. Any other URI returns
            // every row.
            val id = uri.lastPathSegment?.toLongOrNull()
            // Each requested column must be one of the five below. Otherwise indexOf gives -1 and
            // the row lookup throws.
            val cursor = MatrixCursor(projection ?: columns)
            // Newest date first, so rows added earlier come first, since addImage lowers the date
            // each time.
            rows.filter { id == null || it[0] == id }.sortedByDescending { it[4] as Long }.forEach { row ->
                cursor.addRow((projection ?: columns).map { row[columns.indexOf(it)] })
            }
            return cursor
        }

        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * The store is read-only: inserts return null, and deletes and updates report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Glide's http loads through the network layer's client, so backend.url keeps them on this machine. */
    internal object LoopbackUrlLoader : ModelLoader<GlideUrl, InputStream>, ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * One object serves as both factory and loader.
         */
        override fun build(factory: MultiModelLoaderFactory) = this
        override fun teardown() {}
        override fun handles(model: GlideUrl) = true
        /**
         * The URL itself is the cache key.
         */
        override fun buildLoadData(model: GlideUrl, width: Int, height: Int, options: Options) =
            ModelLoader.LoadData(model, object : DataFetcher<InputStream> {
                override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
                    // Any exception, including a null body, becomes onLoadFailed with the cause
                    // wrapped. A stream goes to onDataReady.
                    runCatching {
                        // execute blocks on Glide's fetch thread until the response arrives.
                        ApiClientFactory.okHttpClient.newCall(Request.Builder().url(model.toStringUrl()).build()).execute().body!!.byteStream()
                    }.fold(callback::onDataReady) { callback.onLoadFailed(Exception(it)) }
                }
                override fun cleanup() {}
                override fun cancel() {}
                override fun getDataClass() = InputStream::class.java
                override fun getDataSource() = DataSource.REMOTE
            })
    }
}
