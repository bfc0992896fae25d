/*
 * Drives the files tab of the main screen against the fake server. The tests page through uploaded
 * files, use the per-row menu for rename, delete and share, and search with keyword highlighting.
 * Files are put on the server through OfficeApi.uploadFile before the page opens, and each test
 * waits until the list adapter's data matches the server. filesPage switches the bottom navigation
 * to the documents item and returns the single TwoFragment with its list, so it must run after the
 * main screen has launched.
 */
package cn.solvevo.office.ui

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.OfficeApi
import app.ext.highlightKeywords
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.activity.SearchFileActivity
import cn.solvevo.office.ui.adapter.TwoListAdapter
import cn.solvevo.office.ui.fragment.TwoFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The user's files, paged, and what can be done with each; the file search. */
class FilesTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each name becomes a cache file whose content is that name. The files are uploaded one after
     * another and each upload is awaited, so the server holds all of them before the list is read.
     */
    private fun upload(vararg names: String) = runBlocking {
        names.forEach { name -> OfficeApi.uploadFile(File(app.cacheDir, name).apply { writeText(name) }.path).await() }
    }

    private fun filesPage(): Pair<TwoFragment, RecyclerView> {
        val main = launchMain().get()
        main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_doc
        // single() fails unless the tab switch left exactly one TwoFragment.
        val page = main.supportFragmentManager.fragments.filterIsInstance<TwoFragment>().single()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rl_list)
        return page to list
    }

    /**
     * Reads the adapter's backing data, not the rows on screen, so items that are not laid out
     * still count.
     */
    private val RecyclerView.files get() = (adapter as TwoListAdapter).data

    @Test
    fun listPagesThroughTheFilesOfTheFirstCategory() {
        launchMain()
        // Twelve uploads make a first page of ten and a second page of two.
        upload(*(1..12).map { "报告$it.docx" }.toTypedArray())
        val (page, list) = filesPage()
        waitUntil { list.files.size == 10 }
        val tabs = page.requireView().findViewById<RecyclerView>(R.id.rl_tablayout)
        // The category tabs are read from their adapter in order.
        assertEquals(listOf("全部", "文档", "表格", "PDF", "演示"), (tabs.adapter as cn.solvevo.office.ui.adapter.SearchTabLayoutAdapter).data.map { it.name })

        val refresh = page.requireView().findViewById<SmartRefreshLayout>(R.id.listSmartRefresh)
        refresh.autoLoadMore()
        waitUntil { list.files.size == 12 }
        // The refresh layout keeps its no-more-data flag in a private field, read here through
        // reflection; it must turn true once the two-item last page arrives.
        val noMoreData = SmartRefreshLayout::class.java.getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }
        waitUntil { noMoreData.getBoolean(refresh) }

        refresh.autoRefresh()
        // Refreshing goes back to page 1 and replaces the twelve files with ten. Needing at least
        // two page-1 requests proves a new request was sent. The recorded page value is a Double,
        // hence 1.0.
        waitUntil { list.files.size == 10 && server.requests.count { it.first == "api/office/getUserFileList" && it.second["page"] == 1.0 } >= 2 }

        // Tapping a row opens the preview activity with that file's id as fileId.
        list.row(0).performClick()
        val editor = started<CommonPreviewActivity>(page.requireActivity()).get()
        assertEquals(list.files[0].id, editor.intent.getStringExtra("fileId"))
    }

    @Test
    fun renameRefusesAnEmptyNameThenRenames() {
        launchMain()
        upload("合同.docx")
        val (_, list) = filesPage()
        waitUntil { list.files.size == 1 }
        list.row(0).findViewById<View>(R.id.iv_item_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stv_rename).performClick()

        val rename = ShadowDialog.getLatestDialog()
        // An empty name is refused with a toast, and the same dialog stays open for the next try.
        rename.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(toasted("重命名无法为空！"))
        // The surrounding spaces are dropped and the extension is kept: " 新合同 " ends up as
        // "新合同.docx", both in the list and on the server.
        rename.findViewById<EditText>(R.id.et_rename).setText(" 新合同 ")
        pause()
        rename.findViewById<View>(R.id.btn_confirm).performClick()

        waitUntil { list.files[0].name == "新合同.docx" }
        assertEquals("新合同.docx", server.filesOf(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id).single().name)
    }

    @Test
    fun deleteOnlyAfterConfirming() {
        launchMain()
        upload("旧稿.docx")
        val (_, list) = filesPage()
        waitUntil { list.files.size == 1 }
        list.row(0).findViewById<View>(R.id.iv_item_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stv_del).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("确认删除该文档吗？", confirm.findViewById<TextView>(R.id.tv_title).text.toString())
        // Opening the confirm dialog alone deletes nothing; the server still holds the file.
        assertEquals(1, server.filesOf(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id).size)
        confirm.findViewById<View>(R.id.btn_confirm).performClick()

        waitUntil { list.files.isEmpty() }
        assertTrue(server.filesOf(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id).isEmpty())
    }

    @Test
    fun shareDownloadsTheFileFirst() {
        launchMain()
        upload("周报.docx")
        val (_, list) = filesPage()
        waitUntil { list.files.size == 1 }
        list.row(0).findViewById<View>(R.id.iv_item_more).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stv_share).performClick()
        // Sharing saves the file under filesDir/download with its own name before the chooser
        // starts; the saved content equals the uploaded text.
        waitUntil { shadowOf(app).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        assertEquals("周报.docx", File(app.filesDir, "download/周报.docx").readText())
    }

    @Test
    fun searchHighlightsTheKeyword() {
        launchMain()
        upload("年度总结(终稿).docx", "会议记录.docx")
        val search = launch<SearchFileActivity>(Intent(app, SearchFileActivity::class.java).putExtra("categoryId", 1)).get()
        val input = search.findViewById<EditText>(R.id.et_input)
        // The keyword starts with a bracket, and the single span must cover exactly "(终稿" in the
        // title.
        input.setText("(终稿")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.rl_list)
        waitUntil { list.files.size == 1 }
        val title = list.row(0).findViewById<TextView>(R.id.tv_item_title).text as Spanned
        val span = title.getSpans(0, title.length, ForegroundColorSpan::class.java).single()
        assertEquals("(终稿", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString())
        // With two keywords that both occur in the title, highlightKeywords marks each one, giving
        // two spans.
        val both = "".highlightKeywords(0, title.toString(), arrayOf("(终稿", "年度"))
        assertEquals(2, both.getSpans(0, both.length, ForegroundColorSpan::class.java).size)
        // Rows in the search results do not show the more button.
        assertFalse(list.row(0).findViewById<View>(R.id.iv_item_more).visibility == View.VISIBLE)
    }
}
