/*
 * Covers the Home page's actions: the three create buttons, importing a picked document, Word to
 * PDF conversion, the membership gate on PDF to Word, the import guide and the ad request for the
 * home slot. Each action is a tap on a view inside the single OneFragment. Actions that take a
 * file expect the page to have started a document picker, which pick answers with a cache file.
 * Results are checked in the fake server's per-user file list and in the CommonPreviewActivity
 * intent the page starts.
 */
package cn.solvevo.office.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.activity.MainActivity
import cn.solvevo.office.ui.activity.MemberActivity
import cn.solvevo.office.ui.activity.SampleImportActivity
import cn.solvevo.office.ui.fragment.OneFragment
import com.zhpan.bannerview.BannerViewPager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** New documents, import, conversion, the import guide and the home ad slot. */
class HomeTest : AppTestBase() {

    private fun home(main: FragmentActivity) = main.supportFragmentManager.fragments.filterIsInstance<OneFragment>().single()

    private fun tap(main: FragmentActivity, id: Int) {
        home(main).requireView().findViewById<android.view.View>(id).performClick()
    }

    /** Picks [file] in the document picker the Home page opened. */
    private fun pick(main: Activity, file: File) {
        // Takes the picker launch, checks that it is an open-document request, and returns
        // RESULT_OK with the file's Uri as the result data.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(main).nextStartedActivity.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * The content names the file, so every document's bytes differ.
     */
    private fun document(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText("content of $name") }

    /**
     * Import and conversion need read and write storage granted before the tap.
     */
    private fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Test
    fun createButtonsOpenTheEditorForWordExcelAndPpt() {
        val main = launchMain().get()
        // Each button opens the editor, whose web view loads create.html with the matching
        // extension and the session id.
        listOf(R.id.iv_create_doc to "docx", R.id.iv_create_xls to "xlsx", R.id.iv_create_ppt to "pptx").forEach { (button, ext) ->
            tap(main, button)
            val editor = started<CommonPreviewActivity>(main).get()
            val url = shadowOf(editor.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl
            // The loaded url is the failure message, so a mismatch shows what was loaded.
            assertTrue(url, url.contains("create.html?fileExt=$ext&sessionid="))
        }
    }

    @Test
    fun importUploadsThePickedDocumentAndOpensIt() {
        val main = launchMain().get()
        // Import is gated, so paying first lets it through.
        payForVip()
        grantStorage()
        tap(main, R.id.iv_file_import)
        pick(main, document("plan.docx"))

        // The upload runs in the background; the editor starts only once it has finished.
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val editor = started<CommonPreviewActivity>(main).get()
        val stored = server.filesOf(server.userOfSession(cn.solvevo.office.app.base.appViewModel.userInfo.value!!.sessionid)!!.id)
        // The stored file keeps the picked name, and its id is what the editor receives as fileId.
        assertEquals("plan.docx", stored.single().name)
        assertEquals(stored.single().id, editor.intent.getStringExtra("fileId"))
    }

    @Test
    fun importRefusesAFileOfAnotherType() {
        val main = launchMain().get()
        payForVip()
        grantStorage()
        tap(main, R.id.iv_file_import)
        pick(main, document("photo.png"))
        waitUntil { toasted("你选择的文档不符合类型，请选择正确的文档！") }
    }

    @Test
    fun conversionPollsUntilTheFileIsReadyThenOffersIt() {
        val main = launchMain().get()
        grantStorage()
        tap(main, R.id.iv_word_to_pdf)
        pick(main, document("letter.docx"))

        // Waits until the latest dialog is the result popup, with an open button reading 打开 and a
        // title, since conversion polls before that dialog exists.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btn_open)?.text == "打开" &&
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title) != null }
        val popup = ShadowDialog.getLatestDialog()
        // The title shows the source name without its extension.
        assertEquals("转换成功：letter", popup.findViewById<TextView>(R.id.tv_title).text.toString())
        popup.findViewById<TextView>(R.id.btn_open).performClick()
        val editor = started<CommonPreviewActivity>(main).get()
        // The editor opens with type 7, and the server now holds letter.pdf for the user.
        assertEquals(7, editor.intent.getIntExtra("type", 0))
        assertTrue(server.filesOf(server.userOfSession(cn.solvevo.office.app.base.appViewModel.userInfo.value!!.sessionid)!!.id)
            .any { it.name == "letter.pdf" })
    }

    @Test
    fun pdfConversionNeedsMembership() {
        val main = launchMain().get()
        grantStorage()
        // Both the server's count and the local count are set to zero, so neither side has a free
        // use left.
        server.userOfSession(cn.solvevo.office.app.base.appViewModel.userInfo.value!!.sessionid)!!.freeCount = 0
        cn.solvevo.office.app.util.OfficeMMKV.setFreeCount(0)
        tap(main, R.id.iv_pdf_to_word)
        pick(main, document("scan.pdf"))
        // The member page opens in place of a conversion.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == MemberActivity::class.java.name }
    }

    @Test
    fun importGuideShowsItsBannerAndText() {
        val main = launchMain().get()
        tap(main, R.id.iv_other_import)
        val guide = started<SampleImportActivity>(main).get()
        // The guide's banner has three pages, and its text mentions importing for editing.
        assertEquals(3, guide.findViewById<BannerViewPager<Int>>(R.id.banner_view).viewPager.adapter!!.itemCount)
        assertTrue(guide.findViewById<TextView>(R.id.tv_details).text.contains("导入进行编辑"))
    }

    @Test
    fun homeAdIsAskedForOnlyWhenItsSlotIsOn() {
        launchMain()
        // With the slot off, a launch sends no ad request for index_screen.
        assertFalse(server.requests.any { it.first == "api/ad/view" && it.second["key"] == "index_screen" })
        // With the switch on, the next launch asks for that ad; finally sets it back to 0 so later
        // tests see it off.
        server.adSwitches["index_screen"] = 1
        try {
            launchMain()
            waitUntil { server.requests.any { it.first == "api/ad/view" && it.second["key"] == "index_screen" } }
        } finally {
            server.adSwitches["index_screen"] = 0
        }
    }
}
