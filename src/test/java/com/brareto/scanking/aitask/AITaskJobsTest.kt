/*
 * Robolectric tests that run the online camera functions end to end against a BackendStub. Each
 * test logs in, buys VIP through the stub and draws a synthetic JPEG photo. It then opens
 * EditMainActivity through EditProvider.editCameraFunction, taps next, and catches the started
 * result activity. The tests check history records, written files, the clipboard and the drawn box
 * overlays. Local waitFor, tap and started overloads take the place of the shared helpers: waitFor
 * allows 20 s in 100 ms steps because the task poll waits 3 s, and started returns one intent or
 * null. The last tests drive AITaskProviderImpl directly to check its running flag and its
 * LiveData after failures and cancels.
 */
package com.brareto.scanking.aitask

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.backend.BackendStub
import com.brareto.scanking.account.ui.DelAccountActivity
import com.brareto.scanking.common.UserInfoPreferences
import com.brareto.scanking.common.provider.aitask.AITaskProvider
import com.brareto.scanking.common.provider.aitask.BmpSizeBean
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.edit.databinding.EditActivityMainBinding
import com.brareto.scanking.edit.ui.act.AIResultActivity
import com.brareto.scanking.edit.ui.act.EditMainActivity
import com.brareto.scanking.edit.ui.dialog.WaitDialog
import com.brareto.scanking.edit.ui.act.OfficeSaveActivity
import com.brareto.scanking.edit.ui.dialog.InputDialog
import com.brareto.scanking.edit.ui.dialog.ExportMoreDialog
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.buy
import com.brareto.scanking.idle
import com.brareto.scanking.logIn
import com.brareto.scanking.refreshUserInfo
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.tap
import com.brareto.scanking.toast
import com.brareto.scanking.waitFor
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The online functions: from the edit screen of each camera function through the AI task to its result screen. */
@RunWith(RobolectricTestRunner::class)
class AITaskJobsTest {
    private lateinit var stub: BackendStub
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Looked up lazily so that it is built after start has cleared the provider registry.
     */
    private val history by lazy { ProviderLazy(HistoryProvider::class.java).value }

    @Before
    fun start() {
        // Clears the registry so AITaskProvider and HistoryProvider are built again for this
        // test's application.
        ProviderRegistry.providers.clear()
        stub = BackendStub.start()
        resetDebounce()
    }

    @After
    fun stop() = stub.stop()

    /** Runs the main looper, its clock too (the task poll waits 3 s), until cond holds. */
    private fun waitFor(cond: () -> Boolean) = waitFor(20_000, 100, cond)

    private fun tap(view: View) = tap(view, reset = true)

    /** Logged in through the app's login, VIP through a paid order (the stand-in's test hook). */
    private fun logInAsVip() {
        // Each step is passed the longer waitFor, and the refresh is polled until isVip holds, so
        // later function checks see a VIP user.
        logIn("ai@example.com", wait = ::waitFor)
        buy(stub, "vip_year")
        refreshUserInfo(::waitFor) { UserInfoPreferences.isVip() }
    }

    /** A photo: a grey page on a dark table, three light patches on the page; turned a quarter when tall. */
    private fun photo(tall: Boolean = false): String {
        // For the tall photo the canvas is shifted by 300 and turned 90°, so a point (x, y) lands
        // at (300 − y, x); the 20..380 by 60..240 page becomes 60..240 by 20..380, which fits the
        // 300 × 400 bitmap.
        val bitmap = if (tall) Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888) else Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (tall) canvas.apply { translate(300f, 0f); rotate(90f) }
        canvas.drawColor(Color.rgb(30, 30, 30))
        canvas.drawRect(20f, 60f, 380f, 240f, Paint().apply { color = Color.rgb(110, 110, 110) })
        val paint = Paint().apply { color = Color.WHITE }
        // Three white 80 × 100 patches at x 40, 160 and 280 lie on the grey page; the count test
        // expects 3 boxes around them.
        for (x in listOf(40f, 160f, 280f)) canvas.drawRect(x, 100f, x + 80f, 200f, paint)
        // nanoTime in the name keeps photos made in the same test from overwriting each other.
        val file = File(app.filesDir, "photo_${System.nanoTime()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    /**
     * Each call takes the next started intent off the shadow's queue and returns null once it is
     * empty.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** The edit screen of the camera function with the given server type, as the camera opens it, and its "next". */
    private fun runTask(type: String, aiCmdName: String? = null, tall: Boolean = false): EditMainActivity {
        Robolectric.buildActivity(DelAccountActivity::class.java).setup()
        ProviderLazy(EditProvider::class.java).value
            .editCameraFunction(CameraFunctionListBean(name = "f$type", type = type, aiCmdName = aiCmdName), arrayOf(photo(tall)), "scan")
        // A null toast shows the call went through without any message before the edit screen is
        // built from its intent.
        assertEquals(null, toast())
        val edit = Robolectric.buildActivity(EditMainActivity::class.java, started()).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        edit.binding.bottomMenu.btnNext.performClick()
        return edit
    }

    /**
     * Stores the intent inside the condition, because started() consumes it; the screen is then
     * built from that same intent.
     */
    private inline fun <reified T : AppCompatActivity> resultScreen(): T {
        var intent: Intent? = null
        waitFor { intent = started(); intent != null }
        assertEquals(T::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Type "5" saves a record titled "scan", the source passed to editCameraFunction. The
     * invalidation flag is cleared before the download, so wasInvalidated can only come from the
     * progress ring redrawing during it.
     */
    @Test
    fun scanToWordUploadsPollsAndOpensTheOfficeSaveScreenWhoseButtonDownloadsTheDocument() {
        logInAsVip()
        runTask("5")
        val office = resultScreen<OfficeSaveActivity>()
        waitFor { runBlocking { history.findList() }.isNotEmpty() }
        val saved = runBlocking { history.findList() }.single()
        assertEquals("scan", saved.title)
        assertTrue(saved.content!!.contains(".doc"))
        assertTrue("the cover kept in history", File(saved.imageUrl!!).isFile)
        office.binding.tvExport.performClick()
        val progress = ShadowDialog.getLatestDialog()
        val ring = progress.findViewById<View>(com.brareto.scanking.common.R.id.cpv_progress)
        shadowOf(ring).clearWasInvalidated()
        val doc = File(StoragePaths.getScannerDownloadDir(), "T1.doc")
        waitFor { doc.exists() && !progress.isShowing }
        assertTrue("the progress ring redrew", shadowOf(ring).wasInvalidated())
        assertTrue(doc.readText().contains("<img"))
    }

    /**
     * Type "7" shows the recognised text, and the export button copies exactly that text to the
     * clipboard.
     */
    @Test
    fun extractTextShowsTheRecognisedTextAndCopiesIt() {
        logInAsVip()
        runTask("7")
        val office = resultScreen<OfficeSaveActivity>()
        val text = office.binding.contentText.text.toString()
        assertTrue(text, text.startsWith("图片 Scanner_AOS_pic") && text.endsWith("未识别到文字。"))
        office.binding.tvExport.performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun oldPhotoFixShowsTheRepairedImageSavesItToHistoryAndExportsItToTheAlbum() {
        logInAsVip()
        runTask("8")
        val result = resultScreen<AIResultActivity>()
        waitFor { runBlocking { history.findList() }.isNotEmpty() && result.binding.aiResultImg.drawable != null }
        val saved = runBlocking { history.findList() }.single()
        // The record's content is JSON; its "content" field holds the path of the repaired image,
        // which must lie in the history image directory and be non-empty.
        val repaired = Regex("\"content\":\"([^\"]+)\"").find(saved.content!!)!!.groupValues[1]
        assertTrue(repaired, repaired.startsWith(StoragePaths.getHistoryImageDir()) && File(repaired).length() > 0)
        tap(result.binding.tvExport)
        assertEquals("图片保存成功", toast())
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Scanner")
        // single() requires exactly one file in the Pictures/Scanner album after one export.
        assertTrue(album.listFiles()!!.single().length() > 0)

        // Recreated (a rotation), the screen shows the saved record again and saves no second one
        result.recreate()
        waitFor { (ActivityStack.getTopActivity() as? AIResultActivity)?.takeIf { it !== result }?.binding?.aiResultImg?.drawable != null }
        assertEquals(listOf(saved.id), runBlocking { history.findList() }.map { it.id })
    }

    @Test
    fun scanToExcelOpensTheOfficeSaveScreenWhoseMoreMenuRenamesThenDeletesTheRecord() {
        logInAsVip()
        runTask("6")
        val office = resultScreen<OfficeSaveActivity>()
        waitFor { runBlocking { history.findList() }.isNotEmpty() }
        assertTrue(runBlocking { history.findList() }.single().content!!.contains(".xls"))
        // Opens the title bar's more menu and taps its menu row at the given index: 0 renames
        // through InputDialog, 1 deletes after confirming in DoubleDialog.
        fun more(action: Int) {
            tap(office.binding.titleBar.btnMore)
            tap((office.supportFragmentManager.findFragmentByTag("more") as ExportMoreDialog).binding.llMenus.getChildAt(action))
        }
        more(0)
        val input = office.supportFragmentManager.findFragmentByTag("input") as InputDialog
        input.binding.etInput.setText("sheet")
        tap(input.binding.btnPost)
        waitFor { runBlocking { history.findList() }.single().title == "sheet" }
        more(1)
        tap((office.supportFragmentManager.findFragmentByTag(DoubleDialog::class.java.simpleName) as DoubleDialog).binding.tvOk)
        waitFor { office.isFinishing }
        assertTrue(runBlocking { history.findList() }.isEmpty())
    }

    @Test
    fun aiCountDrawsTheBoxesOfTheBrightPatchesWithTheirCount() {
        logInAsVip()
        for (tall in listOf(false, true)) {
            // The same task runs for a wide and a tall photo, so the boxes are checked in both
            // orientations.
            runTask("201", "AI_STEEL_PIPE", tall)
            val result = resultScreen<AIResultActivity>()
            val count = result.findViewById<android.widget.TextView>(com.brareto.scanking.edit.R.id.tvCount)!!
            waitFor { count.text.isNotEmpty() }
            assertEquals("3", count.text.toString())
            // the outlines, drawn as on screen, frame the light patches of the picture as shown
            val view = result.findViewById<View>(com.brareto.scanking.edit.R.id.ivUserPic)!!
            // The view is drawn into a bitmap of its own size, so pixels are compared as the
            // screen shows them.
            val drawn = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            // Returns minX, minY, maxX, maxY of the pixels that match; min() and max() throw if no
            // pixel matches.
            fun bounds(match: (Int) -> Boolean): List<Int> {
                val xs = ArrayList<Int>(); val ys = ArrayList<Int>()
                for (x in 0 until drawn.width) for (y in 0 until drawn.height) if (match(drawn.getPixel(x, y))) { xs += x; ys += y }
                return listOf(xs.min(), ys.min(), xs.max(), ys.max())
            }
            // Near-white pixels find the patches, pixels much bluer than red find the outlines,
            // and each of the four edges must agree within 4 px.
            val light = bounds { Color.red(it) > 200 && Color.green(it) > 200 && Color.blue(it) > 200 }
            val outline = bounds { Color.blue(it) - Color.red(it) > 60 }
            light.zip(outline).forEach { (l, o) -> assertTrue("outline $outline, patches $light, tall $tall", Math.abs(l - o) <= 4) }
        }
    }

    @Test
    fun closingTheWaitDialogCancelsTheTaskAndNothingOpens() {
        logInAsVip()
        val edit = runTask("5")
        idle()
        val dialog = edit.supportFragmentManager.fragments.filterIsInstance<WaitDialog>().single()
        // The debounce is reset just before the click, so this click registers.
        resetDebounce()
        dialog.binding.btnCancel.performClick()
        // running is false right after the click, before any more looper time passes.
        assertFalse((ProviderLazy(AITaskProvider::class.java).value as AITaskProviderImpl).running)
        // For 5 s of wall clock each pass advances the looper clock by a second and sleeps 50 ms
        // so background work can post back, which is longer than the task poll's 3 s.
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            Thread.sleep(50)
        }
        assertTrue(edit.supportFragmentManager.fragments.none { it is WaitDialog })
        assertNull(started())
    }

    @Test
    fun aFailedTaskGivesTheTaskFailedToast() {
        logInAsVip()
        // The stub is stopped after the VIP purchase and before the task starts, so the upload
        // fails.
        stub.stop()
        val edit = runTask("6")
        waitFor { ShadowToast.showedToast("任务失败，请稍后重试") }
        assertTrue(edit.supportFragmentManager.fragments.none { it is WaitDialog })
        assertNull(started())
    }

    @Test
    fun aTaskTheServerFailsEndsInFailAndACancelSpentOnAFailedUploadOrTheResultDownloadLeavesTheNextTaskFree() {
        logInAsVip()
        val owner = Robolectric.buildActivity(DelAccountActivity::class.java).setup().get()
        val tasks = ProviderLazy(AITaskProvider::class.java).value
        // The image URL was never uploaded to the stub, so the server fails the task, and running
        // must be false afterwards.
        tasks.submitImageTask(owner, null, "AI_STEEL_PIPE", stub.url() + "/never/uploaded.jpg")
        waitFor { tasks.statusLiveData.value == "fail" }
        assertFalse((tasks as AITaskProviderImpl).running)

        tasks.cancelTask()
        // It starts as a non-null list, so waiting for null passes only once the callback has
        // reported the missing file.
        var uploaded: ArrayList<String>? = arrayListOf()
        tasks.processFiles(arrayListOf(File(app.filesDir, "missing.jpg").path)) { uploaded = it }
        waitFor { uploaded == null }
        tasks.processFiles(arrayListOf(photo())) { uploaded = it }
        waitFor { uploaded != null }
        tasks.submitImageTask(owner, null, "AI_STEEL_PIPE", uploaded!![0])
        waitFor { tasks.resultLiveData.value != null }

        // A cancel while the repaired image downloads is spent there: the next task runs
        tasks.resultLiveData.value = null
        tasks.taskResult.value = null
        tasks.compressImage(owner, null, uploaded!![0], BmpSizeBean(4, 3))
        waitFor { tasks.taskResult.value != null && !tasks.running }
        // This cancel comes after the image task has finished; the result still arrives, and the
        // next submit below still completes.
        tasks.cancelTask()
        waitFor { tasks.resultLiveData.value != null }
        tasks.resultLiveData.value = null
        tasks.submitImageTask(owner, null, "AI_STEEL_PIPE", uploaded!![0])
        waitFor { tasks.resultLiveData.value != null }
    }
}
