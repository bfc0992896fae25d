/*
 * Covers the tools started from OneFragment on the main screen (card recognition, pictures to
 * PDF), plus compressing, PDF slimming, failure handling and the document editor, all against the
 * test server. picture writes a small PNG that feeds the camera, picker and upload steps.
 * currentUserFiles reads what the server stored for the signed-in user. nextActivity peeks at the
 * next queued started activity without removing it, so a test can wait for a screen that is
 * started after a request and then still check it with started(). The tests that go through
 * OneFragment call payForVip first.
 */
package cn.solvevo.office.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.api.OfficeApi
import androidx.recyclerview.widget.RecyclerView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.ui.activity.CameraActivity
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.activity.FileZipActivity
import cn.solvevo.office.ui.activity.ImageTransforActivity
import cn.solvevo.office.ui.activity.OCRResultActivity
import cn.solvevo.office.ui.activity.PDFMinActivity
import cn.solvevo.office.ui.fragment.OneFragment
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Recognising a card, pictures to a document, compressing and slimming, the editor. */
class ToolsTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes a 40×20 ARGB PNG at quality 100 under the cache dir and returns the file. Its 40 px
     * width is the value the OCR rows later report.
     */
    private fun picture(name: String): File = File(app.cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun currentUserFiles() = server.filesOf(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id)

    /**
     * Peeks without removing, so started() below still sees the same activity.
     */
    private fun nextActivity() = shadowOf(app).peekNextStartedActivity()

    @Test
    fun cameraPictureIsRecognisedIntoRows() {
        val main = launchMain().get()
        payForVip()
        main.supportFragmentManager.fragments.filterIsInstance<OneFragment>().single()
            .requireView().findViewById<View>(R.id.iv_ocr_bank_card).performClick()
        val camera = started<CameraActivity>(main).get()
        val mask = camera.findViewById<ImageView>(R.id.iv_camera_mask)
        // createdFromResId confirms that the camera screen shows the bank-card mask drawable for
        // the bank-card tool.
        assertEquals(R.mipmap.icon_camera_mask_bank_card, shadowOf(mask.drawable).createdFromResId)

        // The picture's path is set as the office.camera.picture system property before pressing
        // take, and the recognised rows below describe this 40×20 image.
        System.setProperty("office.camera.picture", picture("card.png").path)
        camera.findViewById<View>(R.id.iv_take).performClick()
        waitUntil { nextActivity()?.component?.className == OCRResultActivity::class.java.name }
        val result = started<OCRResultActivity>(camera).get()
        val rows = result.findViewById<RecyclerView>(R.id.rlv_list)
        assertTrue(textOf(rows).contains("银行卡"))
        assertTrue(textOf(rows).contains("40px"))

        // Tapping the value of row 1 copies only that value, 40px, to the clipboard.
        rows.row(1).findViewById<View>(R.id.tv_value).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("40px", clipboard.primaryClip!!.getItemAt(0).text)
        // The copy button copies the whole result, which includes the 证件类型：银行卡 line.
        result.findViewById<View>(R.id.btn_copy).performClick()
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("证件类型：银行卡"))
        // Share starts a chooser whose EXTRA_INTENT is an ACTION_SEND intent.
        result.findViewById<View>(R.id.btn_share).performClick()
        assertEquals(Intent.ACTION_SEND, shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
    }

    @Test
    fun picturesBecomeAPdf() {
        val main = launchMain().get()
        payForVip()
        main.supportFragmentManager.fragments.filterIsInstance<OneFragment>().single()
            .requireView().findViewById<View>(R.id.iv_img_to_pdf).performClick()
        // The request is read first so its intent can be answered through receiveResult with a
        // file URI for a fresh picture, as though the user had picked it.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).nextStartedActivity.action)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture("page.png"))))

        waitUntil { nextActivity()?.component?.className == ImageTransforActivity::class.java.name }
        val transfor = started<ImageTransforActivity>(main).get()
        // The conversion ends with the open button shown and page.pdf listed among the user's
        // files on the server.
        waitUntil { transfor.findViewById<View>(R.id.btn_open).visibility == View.VISIBLE }
        assertEquals("转换PDF完成，已保存到文档列表", transfor.findViewById<TextView>(R.id.tv_updata_hint).text.toString())
        assertTrue(currentUserFiles().any { it.name == "page.pdf" })
        transfor.findViewById<View>(R.id.btn_open).performClick()
        // Opening the PDF passes type 7 to the editor.
        assertEquals(7, started<CommonPreviewActivity>(transfor).get().intent.getIntExtra("type", 0))
    }

    @Test
    fun documentIsZippedAndShared() {
        launchMain()
        // Five thousand copies of x compress far below their size.
        val document = File(app.cacheDir, "notes.docx").apply { writeText("x".repeat(5000)) }
        val zip = launch<FileZipActivity>(Intent(app, FileZipActivity::class.java).putExtra("file", document.path)).get()
        waitUntil { zip.findViewById<View>(R.id.btn_share).visibility == View.VISIBLE }
        val zipped = File(app.filesDir, "download/notes.zip")
        // The zip entry keeps the source file's name and content.
        assertEquals("x".repeat(5000), ZipFile(zipped).use { it.getInputStream(it.getEntry("notes.docx")).reader().readText() })
        // 5000 / 1024 ≈ 4.88, so the source shows as 4.9KB with one decimal. The zip's size is
        // shown in bytes with .0 appended.
        assertEquals("压缩完成！4.9KB → ${zipped.length()}.0B", zip.findViewById<TextView>(R.id.tv_updata_hint).text.toString())
        zip.findViewById<View>(R.id.btn_share).performClick()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
    }

    @Test
    fun pdfIsSlimmedThenSharedAfterItsDownload() {
        launchMain()
        val pdf = File(app.cacheDir, "big.pdf").apply { writeText("%PDF-1.4 " + "y".repeat(3000)) }
        val slim = launch<PDFMinActivity>(Intent(app, PDFMinActivity::class.java).putExtra("file", pdf.path)).get()
        waitUntil { slim.findViewById<View>(R.id.btn_share).visibility == View.VISIBLE }
        // Slimming must end with the progress bar at 100 and the completion text.
        assertEquals(100, slim.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertEquals("瘦身完成！", slim.findViewById<TextView>(R.id.tv_updata_hint).text.toString())
        slim.findViewById<View>(R.id.btn_share).performClick()
        // The chooser opens only after the result is downloaded, so the test waits for it instead
        // of asserting at once.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }

    @Test
    fun aFailedUploadOrPollIsReportedAndTheScreenStillCloses() {
        launchMain()
        // closes() makes one path fail and resets the toasts so only this run's message counts. It
        // then opens the screen, waits for the maintenance toast and checks that the close button
        // still finishes the screen. The finally block clears failingPaths whatever happens.
        fun closes(failing: String, open: () -> Activity) {
            server.failingPaths += failing
            ShadowToast.reset()
            try {
                val screen = open()
                waitUntil { toasted("服务器维护中") }
                screen.findViewById<View>(R.id.iv_close).performClick()
                assertTrue(screen.isFinishing)
            } finally {
                server.failingPaths.clear()
            }
        }
        // The transfer screen gets one picture as fileType 9 through the "files" extra, and the
        // lambda opens a fresh screen on each call.
        val pictures = arrayListOf(picture("p.png").path)
        val transfor = { launch<ImageTransforActivity>(Intent(app, ImageTransforActivity::class.java)
            .putExtra("fileType", 9).putExtra("files", pictures)).get() }
        closes("api/office/imageTransfor", transfor)
        // The same screen is opened twice, first with api/office/imageTransfor failing and then
        // with api/office/getFileUrlByToken failing, so a failure at either call is covered.
        closes("api/office/getFileUrlByToken", transfor)
        val pdf = File(app.cacheDir, "c.pdf").apply { writeText("%PDF") }
        // The slimming screen is checked the same way with api/office/fileTransfor failing.
        closes("api/office/fileTransfor") { launch<PDFMinActivity>(Intent(app, PDFMinActivity::class.java).putExtra("file", pdf.path)).get() }
    }

    @Test
    fun editorLoadsTheFileSavesItAndSharesIt() {
        launchMain()
        // The template file is created through the API directly. getOrThrow rethrows any failure
        // unchanged.
        val file = runCatching { kotlinx.coroutines.runBlocking { OfficeApi.openTemplateById(1).await() } }.getOrThrow()
        val editor = launch<CommonPreviewActivity>(Intent(app, CommonPreviewActivity::class.java)
            .putExtra("type", 7).putExtra("fileId", file.fileId).putExtra("userId", file.userId)).get()
        val web = shadowOf(editor.findViewById<WebView>(R.id.web_view))
        val session = appViewModel.userInfo.value!!.sessionid
        // The editor loads the edit page with the file id and the current session id as query
        // parameters.
        assertEquals("https://preview.example/edit.html?fileId=${file.fileId}&sessionid=$session", web.lastLoadedUrl)

        // Save asks the page for its file key through javascript:getFileKey().
        editor.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("javascript:getFileKey()", web.lastEvaluatedJavascript)
        // Script results come back JSON-encoded, hence the quotes around the id. Answering with
        // the file id must lead to the save toast and version 2 on the server.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"${file.fileId}\"")
        waitUntil { toasted("保存成功") }
        assertEquals(2, currentUserFiles().single { it.id == file.fileId }.version)

        // Share first runs a script whose answer is a download URL under files/ on the server, and
        // then asks for the page's name through getShowName().
        editor.findViewById<View>(R.id.btn_share).performClick()
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"${server.baseUrl}files/${file.fileId}/x\"")
        assertEquals("javascript:getShowName()", web.lastEvaluatedJavascript)
        // A chooser must start once the quoted display name arrives.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("\"简约简历.docx\"")
        waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
    }
}
