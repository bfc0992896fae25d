/*
 * Checks the rules the app's network layer rests on, through its API calls to the test server,
 * which records every request. Five of the six tests first launch the app to its main screen so
 * that a session exists. Then they call OfficeApi directly or open a screen, and compare the
 * results or the recorded requests. The checks cover error envelopes, paging, request encryption,
 * the slimming screen's polling and download names.
 */
package cn.solvevo.office.rules

import android.content.Intent
import android.view.View
import app.api.OfficeApi
import app.parser.ApiException
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.ui.activity.PDFMinActivity
import com.daldero.library.net.encrypt.ZJEncrypt
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import param.EncryptedFormRequest
import param.EncryptedJsonArrayRequest
import param.EncryptedJsonRequest
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/** The rules the jobs' requests rest on: the envelope, paging, encryption, polling, downloads. */
class NetworkTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun upload(count: Int) = runBlocking {
        // Uploads the files f0.docx, f1.docx and so on one after another, each holding its own
        // name.
        repeat(count) { OfficeApi.uploadFile(File(app.cacheDir, "f$it.docx").apply { writeText("f$it") }.path).await() }
    }

    @Test
    fun serverErrorBecomesAnExceptionWithItsMessage() {
        launchMain()
        try {
            // A file id the server does not know gets a 404 with a message, which the parser
            // raises as ApiException.
            runBlocking { OfficeApi.forceSave("no-such-file").await() }
            fail()
        } catch (e: ApiException) {
            assertEquals(404, e.code)
            assertEquals("文件不存在", e.message)
        }
    }

    @Test
    fun pagesSayWhetherTheyRefreshAndWhetherMoreFollow() {
        launchMain()
        upload(12)
        // With 12 files and 10 per page, page 1 holds 10 and 1×10 < 12 means more follow; page 2
        // holds 2 and 2×10 ≥ 12 ends the list.
        val first = runBlocking { OfficeApi.getUserFileList(1, 1).await() }
        assertTrue(first.isRefresh)
        assertTrue(first.hasMore())
        assertEquals(10, first.encryptData.size)
        val second = runBlocking { OfficeApi.getUserFileList(1, 2).await() }
        assertFalse(second.isRefresh)
        assertFalse(second.hasMore())
        assertEquals(2, second.encryptData.size)
    }

    @Test
    fun requestBodiesCarryOnlyTheEncryptedFieldsAndHeaders() {
        val request = EncryptedJsonRequest("api/office/searchFileTemplate")
        request.setHeader("sessionid", "s-1")
        request.add("keyword", "简历")
        // Writes the body out as it would go on the wire.
        val body = Buffer().also { request.getRequestBody().writeTo(it) }.readUtf8()
        val json = JsonParser.parseString(body).asJsonObject
        // Only the cipher text and its version are sent, so the keyword never appears in clear.
        assertEquals(setOf("encryptData", "encryptVersion"), json.keySet())
        assertFalse(body.contains("简历"))
        // Decoding shows the fields with the headers moved inside the encrypted JSON, which is why
        // the request itself keeps no plain headers.
        val fields = JsonParser.parseString(ZJEncrypt.ZJ_decode(null, json.get("encryptData").asString)).asJsonObject
        assertEquals("简历", fields.get("keyword").asString)
        assertEquals("s-1", fields.getAsJsonObject("headers").get("sessionid").asString)
        assertTrue(request.headers.names().isEmpty())

        // Form and JSON-array requests send the same two fields; an array's items are wrapped
        // under data before encryption.
        val form = EncryptedFormRequest("api/user/feedback").add("content", "plain words")
        val formBody = Buffer().also { form.getRequestBody().writeTo(it) }.readUtf8()
        assertEquals(listOf("encryptData", "encryptVersion"), formBody.split('&').map { it.substringBefore('=') })
        val array = EncryptedJsonArrayRequest("api/office/batch").addAll(listOf("a", "b"))
        val arrayBody = JsonParser.parseString(Buffer().also { array.getRequestBody().writeTo(it) }.readUtf8()).asJsonObject
        val arrayFields = JsonParser.parseString(ZJEncrypt.ZJ_decode(null, arrayBody.get("encryptData").asString)).asJsonObject
        assertEquals("[\"a\",\"b\"]", arrayFields.get("data").toString())
    }

    @Test
    fun pollingStopsAsSoonAsTheFileIsReady() {
        launchMain()
        val before = server.requests.size
        val pdf = File(app.cacheDir, "a.pdf").apply { writeText("%PDF") }
        val slim = launch<PDFMinActivity>(Intent(app, PDFMinActivity::class.java).putExtra("file", pdf.path)).get()
        waitUntil { slim.findViewById<View>(R.id.btn_share).visibility == View.VISIBLE }
        // The server reports the file ready after conversionReadyAfter polls, so this count shows
        // the screen stopped at the first ready answer.
        assertEquals(server.conversionReadyAfter, server.requests.drop(before).count { it.first == "api/office/getFileUrlByToken" })
    }

    @Test
    fun pollingGivesUpAfterThirtyTries() {
        launchMain()
        // The file is never ready, so the screen must give up; the longer steps let its poll timer
        // run all 30 times before the toast.
        server.conversionReadyAfter = Int.MAX_VALUE
        val before = server.requests.size
        try {
            val pdf = File(app.cacheDir, "b.pdf").apply { writeText("%PDF") }
            launch<PDFMinActivity>(Intent(app, PDFMinActivity::class.java).putExtra("file", pdf.path))
            waitUntil(timeoutMillis = 120_000, stepMillis = 2_500) { toasted("瘦身超时！") }
            assertEquals(30, server.requests.drop(before).count { it.first == "api/office/getFileUrlByToken" })
        } finally {
            // Restores the default, because the server is shared by every test in this class.
            server.conversionReadyAfter = 2
        }
    }

    @Test
    fun downloadToAFolderKeepsTheServersFileName() {
        launchMain()
        upload(1)
        val url = runBlocking { OfficeApi.getUserFileList(1).await() }.encryptData.single().downloadUrl
        val folder = File(app.filesDir, "downloads/")
        // A target ending in a slash names a folder, and the saved path takes the server's file
        // name, f0.docx.
        val saved = runBlocking { RxHttp.get(url).toFlow(folder.path + "/").single() }
        assertEquals(File(folder, "f0.docx").path, saved)
        assertEquals("f0", File(saved).readText())
        // The uploaded file's creator is the id of the user that the current session belongs to.
        assertEquals(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id.toString(),
            runBlocking { OfficeApi.getUserFileList(1).await() }.encryptData.single().creator)
    }
}
