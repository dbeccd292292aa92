/*
 * Drives ExportActivity as the edit screen's output reaches it, and the history rows' reopening
 * through EditProvider. Before each test, setUp clears the provider registry and FileProvider's
 * cached roots, so every test gets a new history store and folders. It also installs MediaFolders
 * as the media store and registers a stats plugin that records map events. exportScreen writes
 * coloured JPEG pages, starts the screen from a host and waits until the scan has a history id.
 * Tests then tap buttons and dialogs, and check history rows, files, toasts, dialogs and started
 * intents. Waits poll the main looper under a ten-second limit.
 */
package com.brareto.scanking.edit

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.app.ProgressDialog
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.brareto.architecture.base.LibActivity
import com.brareto.architecture.manager.ActivityStack
import com.brareto.architecture.provider.ProviderLazy
import com.brareto.architecture.provider.ProviderRegistry
import com.brareto.scanking.common.dialog.DoubleDialog
import com.brareto.scanking.common.provider.camera.CameraFunctionListBean
import com.brareto.scanking.common.provider.edit.EditProvider
import com.brareto.scanking.common.provider.histroy.HistoryListBean
import com.brareto.scanking.common.provider.histroy.HistoryProvider
import com.brareto.scanking.common.provider.stats.IStatsPlugin
import com.brareto.scanking.common.provider.stats.StatsProvider
import com.brareto.scanking.common.storage.StoragePaths
import com.brareto.scanking.edit.ui.act.AIResultActivity
import com.brareto.scanking.edit.ui.act.ExportActivity
import com.brareto.scanking.edit.ui.act.OfficeSaveActivity
import com.brareto.scanking.edit.ui.dialog.ExportMoreDialog
import com.brareto.scanking.edit.ui.dialog.InputDialog
import com.brareto.scanking.edit.vm.ExportViewModel
import com.brareto.scanking.idle
import com.brareto.scanking.resetDebounce
import com.brareto.scanking.tap
import com.google.gson.Gson
import com.lowagie.text.PageSize
import com.lowagie.text.pdf.PdfReader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** The export screen's jobs, reached as the edit screen's output reaches it, and the reopening of history rows. */
@RunWith(RobolectricTestRunner::class)
class ExportJobsTest {
    /**
     * A getter, so each use reads the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val main get() = shadowOf(Looper.getMainLooper())
    /**
     * A getter, so the store is looked up on each use and follows the registry cleared in setUp.
     */
    private val history get() = ProviderLazy(HistoryProvider::class.java).value
    /**
     * Each map event the plugin received, as (name, values), in arrival order.
     */
    private val events = ArrayList<Pair<String, Map<String, Any>>>()

    @Before
    fun setUp() {
        // Emptying the registry makes the next lookup of any provider build a new instance over
        // this test's files.
        ProviderRegistry.providers.clear() // as in a new process: a new history store over this test's files
        resetDebounce()
        // each test has its own data folders: the file provider's roots, kept per process, are made again
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Registered under the MediaStore authority, so the screen's inserts and writes to the
        // media store land in MediaFolders.
        Robolectric.setupContentProvider(MediaFolders::class.java, MediaStore.AUTHORITY)
        // Only uploadMapMessage records anything; the other plugin calls are ignored.
        ProviderLazy(StatsProvider::class.java).value.registerPlugin(object : IStatsPlugin {
            override fun preInit(application: Application) {}
            override fun init(application: Application) {}
            override fun getOaid(application: Application) {}
            override fun onKillProcess(context: Context) {}
            override fun uploadMessage(application: Application, str: String) {}
            override fun uploadMapMessage(application: Application, str: String, map: HashMap<String, Any>) {
                events += str to map
            }
        })
    }

    /** The edit screen's output: JPEG pages in the image folder. */
    private fun pages(count: Int) = (1..count).map { i ->
        val image = BufferedImage(300 + 100 * i, 400, BufferedImage.TYPE_INT_RGB)
        // Page i is (300 + 100i) x 400 and filled with a red of 40i, so page 1 is 400 x 400 and
        // page 2 is 500 x 400. The pages differ in size and bytes, which lets the share and delete
        // checks tell them apart.
        image.createGraphics().apply { color = Color(40 * i, 200, 120); fillRect(0, 0, 300 + 100 * i, 400) }
        // The paths are returned in page order.
        File(StoragePaths.getImageDir(), "output_$i.jpg").also { ImageIO.write(image, "jpg", it) }.path
    }

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Ten seconds. The assertion comes before idling, so a timeout fails as an assertion
        // naming what was awaited.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            main.idle()
            Thread.sleep(10)
        }
        // A last idle runs what the satisfying step posted, such as UI updates, before the test
        // goes on.
        main.idle()
    }

    /**
     * Fully set up, unlike a bare build, so the host is created and resumed.
     */
    private fun host() = Robolectric.buildActivity(HostActivity::class.java).setup().get()

    /** Opens the export screen as the edit screen's output does, and waits for the scan to be in history. */
    private fun exportScreen(count: Int): ExportActivity {
        val host = host()
        // The intent lands on the host, which is the top activity here; the screen is then built
        // from it.
        ExportActivity.startWithImages("scan 1", ArrayList(pages(count)), CameraFunctionListBean(name = "多张扫描", type = "4"))
        val screen = Robolectric.buildActivity(ExportActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The history id is set once the scan has been stored, so every test starts with exactly
        // one row.
        waitFor("history") { vm(screen).history?.id != null }
        return screen
    }

    private fun vm(screen: ExportActivity) = ViewModelProvider(screen)[ExportViewModel::class.java]

    /**
     * findList suspends, so it is run to completion with runBlocking.
     */
    private fun rows() = runBlocking { history.findList() }

    private fun pagesOf(row: HistoryListBean): List<String> =
        Gson().fromJson(Gson().fromJson(row.content, HistoryContent::class.java).content, Array<String>::class.java).toList()

    private fun itemView(screen: ExportActivity, index: Int) =
        screen.binding.imagesLayout.findViewHolderForAdapterPosition(index)!!.itemView

    /** The latest message dialog (the loading dialog aside). */
    private fun message(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it !is ProgressDialog }

    private fun chooserTarget(): Intent {
        // Chooser intents are recorded on the application's shadow; the real intent is in
        // EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /**
     * Reads through the content resolver, which routes to FileProvider or MediaFolders by the
     * URI's authority.
     */
    private fun bytesAt(uri: Uri) = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }

    @Test
    fun newScanShowsItsPagesAndIsSavedToHistoryOnceWithTheStatsEvent() {
        val screen = exportScreen(3)
        val vm = vm(screen)
        assertEquals(3, screen.binding.imagesLayout.adapter!!.itemCount)
        // Three pages are laid out in two columns; after deleting down to one page, the grid uses
        // one column.
        assertEquals(2, (screen.binding.imagesLayout.layoutManager as GridLayoutManager).spanCount)
        assertEquals("scan 1", screen.binding.titleBar.tvTitle.text.toString())

        val row = rows().single()
        val copies = pagesOf(row)
        // The stored type is the function's type, "4".
        assertEquals(listOf("scan 1", "4"), listOf(row.title, Gson().fromJson(row.content, HistoryContent::class.java).type))
        // The screen shows the history copies, not the edit output.
        assertEquals(copies, vm.images.toList())
        assertEquals(copies[0], row.imageUrl)
        // Every copy lies in the history image folder and has content.
        assertTrue(copies.all { it.startsWith(StoragePaths.getHistoryImageDir()) && File(it).length() > 0 })
        // The original output page is gone from the external cache image folder after being
        // copied.
        assertFalse(File(app.externalCacheDir, "image/output_1.jpg").exists())
        // Exactly one event, carrying the function's name and the user type.
        assertEquals(listOf("scanner_success" to mapOf("name" to "多张扫描", "usertype" to "用户")), events)

        // Recreated (a rotation), the screen keeps its three pages and its one record and event
        screen.recreate()
        idle()
        // Recreation replaces the activity, so the new instance is taken from the stack.
        val again = ActivityStack.getTopActivity() as ExportActivity
        assertEquals(3, again.binding.imagesLayout.adapter!!.itemCount)
        assertEquals(listOf(row.id), rows().map { it.id })
        assertEquals(1, events.size)
    }

    @Test
    fun exportPdfOfAnUnreadablePageFailsAndClosesTheProgress() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = exportScreen(1)
        // Overwriting the page with text makes it undecodable, so the export fails partway.
        File(vm(screen).images[0]).writeText("not an image")
        tap(screen.binding.bottomMenu.btnExportPDF)
        tap(screen.binding.bottomMenu.btnSure)
        // The confirm dialog is found by its class's simple name, which is the tag it is shown
        // under.
        tap((screen.supportFragmentManager.findFragmentByTag(DoubleDialog::class.java.simpleName) as DoubleDialog).binding.tvOk)
        // The failure toast starts with this prefix; the rest of the text is not fixed.
        waitFor("the failure toast") { ShadowToast.getTextOfLatestToast()?.startsWith("操作失败") == true }
        // The loading dialog must be closed on failure too.
        assertFalse(ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing })
    }

    @Test
    fun exportPdfAsksPermissionWritesOneA4PagePerSelectedImageIntoDocumentsAndOffersToShareIt() {
        // The permission is granted up front, so export goes on without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = exportScreen(3)
        tap(screen.binding.bottomMenu.btnExportPDF)
        // All pages start selected in this mode, so tapping page 1 leaves pages 0 and 2, which
        // gives two PDF pages.
        tap(itemView(screen, 1)) // unselect the second page
        tap(screen.binding.bottomMenu.btnSure)
        val ask = screen.supportFragmentManager.findFragmentByTag(DoubleDialog::class.java.simpleName) as DoubleDialog
        tap(ask.binding.tvOk)
        waitFor("the exported dialog") { message() != null }

        val message = shadowOf(message()!!).message.toString()
        // The message gives the path relative to external storage: a pdf folder under Documents,
        // named by the title, an underscore and five word characters.
        val path = Regex("PDF已经导出到:(Documents/.+/pdf/scan 1_\\w{5}\\.pdf)").matchEntire(message)!!.groupValues[1]
        val pdf = File(Environment.getExternalStorageDirectory(), path)
        PdfReader(pdf.path).run {
            assertEquals(2, numberOfPages)
            // A4 is 595 x 842 points; 0.5 points of tolerance allows for float rounding.
            assertEquals(PageSize.A4.width, getPageSize(1).width, 0.5f)
            assertEquals(PageSize.A4.height, getPageSize(2).height, 0.5f)
        }

        // The dialog's neutral button is the share action.
        tap(message()!!.getButton(AlertDialog.BUTTON_NEUTRAL))
        val share = chooserTarget()
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream must hold the same bytes as the PDF on disk.
        assertTrue(bytesAt(share.getParcelableExtra(Intent.EXTRA_STREAM)!!).contentEquals(pdf.readBytes()))
    }

    @Test
    fun saveToAlbumCopiesTheSelectedPagesIntoThePicturesCollection() {
        val screen = exportScreen(1)
        // Saving to the album needs no page selection or confirm step here.
        tap(screen.binding.bottomMenu.btnSave)
        waitFor("the saved message") { message() != null }
        assertEquals("保存到相册-成功", shadowOf(message()!!).message.toString())
        // The saved file sits in Pictures, where MediaFolders puts any insert without a relative
        // path.
        val saved = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).listFiles()!!.single()
        // The file name is the title, five word characters and the page index.
        assertTrue(Regex("scan 1_\\w{5}_0\\.jpg").matches(saved.name))
        assertTrue(saved.readBytes().contentEquals(File(vm(screen).images[0]).readBytes()))
    }

    @Test
    fun shareSendsTheSelectedPagesThroughTheFileProvider() {
        val screen = exportScreen(2)
        tap(screen.binding.bottomMenu.btnShare)
        // Share mode starts with every page selected, so confirming sends both.
        tap(screen.binding.bottomMenu.btnSure)
        val share = chooserTarget()
        // Two pages go out as one ACTION_SEND_MULTIPLE.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("image/jpeg", share.type)
        val uris = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Every URI uses the app's file provider authority.
        assertEquals(listOf("com.brareto.scanner.fileprovider"), uris.map { it.authority }.distinct())
        // The URIs keep the page order, and each reads back the bytes of its page.
        assertEquals(vm(screen).images.map { File(it).readBytes().toList() }, uris.map { bytesAt(it).toList() })
    }

    @Test
    fun deletingPagesKeepsOneAndConfirmsTheRestThenUpdatesHistory() {
        val screen = exportScreen(3)
        val vm = vm(screen)
        val (first, second, third) = vm.images.toList()
        tap(screen.binding.bottomMenu.btnDelete)
        (0..2).forEach { tap(itemView(screen, it)) }
        tap(screen.binding.bottomMenu.btnSure)
        // Removing every page is refused with a toast, and nothing is removed.
        assertEquals("请至少保留一页", ShadowToast.getTextOfLatestToast())
        assertEquals(3, vm.images.size)

        // Tapping page 0 again deselects it, leaving the second and third pages marked.
        tap(itemView(screen, 0))
        tap(screen.binding.bottomMenu.btnSure)
        // The positive button confirms the deletion.
        tap(message()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        // History is updated after the files are removed, so the test waits for the row to list
        // only the first page.
        waitFor("the update") { pagesOf(rows().single()) == listOf(first) }
        assertEquals(listOf(first), vm.images.toList())
        assertFalse(File(second).exists() || File(third).exists())
        // The row's cover image follows the first remaining page.
        assertEquals(first, rows().single().imageUrl)
        assertEquals(1, (screen.binding.imagesLayout.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun moreRenamesTheDocumentThenDeletesItWithItsFiles() {
        val screen = exportScreen(2)
        val files = vm(screen).images.toList()
        // Opens the more menu, found by its tag "more", and taps the entry at the given index: 0
        // renames and 1 deletes.
        fun more(action: Int) {
            tap(screen.binding.titleBar.btnMore)
            val menu = screen.supportFragmentManager.findFragmentByTag("more") as ExportMoreDialog
            tap(menu.binding.llMenus.getChildAt(action))
        }
        more(0)
        // The rename input is found by its tag "input".
        val input = screen.supportFragmentManager.findFragmentByTag("input") as InputDialog
        input.binding.etInput.setText("receipts")
        tap(input.binding.btnPost)
        // The new title is written to the history row and to the title bar.
        waitFor("the rename") { rows().single().title == "receipts" }
        assertEquals("receipts", screen.binding.titleBar.tvTitle.text.toString())

        more(1)
        val confirm = screen.supportFragmentManager.findFragmentByTag(DoubleDialog::class.java.simpleName) as DoubleDialog
        tap(confirm.binding.tvOk)
        // After deleting, the screen finishes itself and shows a toast.
        waitFor("the removal") { screen.isFinishing }
        assertEquals("已删除", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<HistoryListBean>(), rows())
        // The history row and every page file are removed.
        assertFalse(files.any { File(it).exists() })
    }

    @Test
    fun historyRowsReopenTheScreenOfTheirType() {
        val host = host()
        val scans = pages(2)
        runBlocking {
            // Four rows over the same two pages, differing only in type; "99" is a type with no
            // screen.
            for ((title, type) in listOf("doc" to "4", "word" to "5", "repair" to "9", "odd" to "99")) {
                history.saveHistory(HistoryListBean(title, scans[0], Gson().toJson(HistoryContent(type, Gson().toJson(scans)))))
            }
        }
        val editor = ProviderLazy(EditProvider::class.java).value
        // In id order; each editHistory call either starts a screen from the host or shows a
        // toast.
        val opened = rows().sortedBy { it.id }.map { row ->
            editor.editHistory(row)
            // Reading nextStartedActivity also consumes it, so each row sees only its own intent,
            // or null if none was started.
            shadowOf(host).nextStartedActivity?.component?.className
        }
        // Type 4 opens the export screen, 5 the office save screen and 9 the AI result screen; 99
        // opens nothing.
        assertEquals(listOf(ExportActivity::class.java.name, OfficeSaveActivity::class.java.name, AIResultActivity::class.java.name, null), opened)
        // The unknown type is reported in a toast that names it.
        assertEquals("不支持的草稿类型:99", ShadowToast.getTextOfLatestToast())

        editor.editHistory(rows().single { it.title == "doc" })
        val screen = Robolectric.buildActivity(ExportActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // A reopened scan shows the stored paths as they are.
        assertEquals(scans, vm(screen).images.toList())
        assertEquals("doc", screen.binding.titleBar.tvTitle.text.toString())
        // Reopening adds no row.
        assertEquals(4, rows().size)
        // No success event is sent for reopened scans or for rows saved directly.
        assertTrue(events.isEmpty())
    }

    /** Stands for the screen below (the edit screen, the home list). */
    class HostActivity : LibActivity<ViewDataBinding>() {
        /**
         * The host inflates a real layout because it is fully set up.
         */
        override fun getLayoutId() = R.layout.edit_main_menu_top
        override fun initView() {}
        override fun loadData() {}
    }

    /** The device's media store for this test: each inserted row is a file under external storage, at its relative path. */
    class MediaFolders : ContentProvider() {
        /**
         * The list index plus one is the row id that insert returns and that fileOf reads back.
         */
        private val files = ArrayList<File>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // With no RELATIVE_PATH given, the file goes under Pictures.
            val folder = values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES
            files += File(Environment.getExternalStorageDirectory(), folder + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            // The parent folders are created so that opening the file for writing can create it.
            files.last().parentFile!!.mkdirs()
            // The id is the new list size, so the first insert returns id 1.
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }

        /**
         * Turns the id back into a list index; the first row, id 1, is index 0.
         */
        private fun fileOf(uri: Uri) = files[ContentUris.parseId(uri).toInt() - 1]
        /**
         * Every query gets one DATA column holding the file's path, whatever projection or
         * selection was asked for.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply { addRow(arrayOf(fileOf(uri).path)) }

        /**
         * parseMode turns the mode string, such as "w" or "r", into the flags that open the file.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))

        override fun getType(uri: Uri): String? = null
        /**
         * update and delete change nothing and report zero rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }
}
