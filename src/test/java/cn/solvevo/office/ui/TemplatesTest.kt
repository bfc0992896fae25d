/*
 * Walks the template flows on the model tab (FourFragment) and on the search screen. A hot topic
 * opens ModelChildActivity, a category page lists its subcategories' templates, and tapping a
 * template creates a file on the server and opens it in CommonPreviewActivity. userFiles reads the
 * files the server holds for the user the app is signed in as, and the editor's fileId extra is
 * checked against them. The two tests that open a template call payForVip first. The category test
 * only counts rows and does not.
 */
package cn.solvevo.office.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.data.response.Templateist
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import cn.solvevo.office.ui.activity.ModelChildActivity
import cn.solvevo.office.ui.activity.SearchModelActivity
import cn.solvevo.office.ui.fragment.FourFragment
import cn.solvevo.office.ui.fragment.model.ModelFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.flyco.tablayout.CommonTabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The topics, the categories' templates, opening a template as a file, and the template search. */
class TemplatesTest : AppTestBase() {

    /**
     * The user is looked up by the app's current session id. The !! fails the test if the server
     * knows no such session.
     */
    private fun userFiles() = server.filesOf(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id)

    @Test
    fun topicOpensItsTemplatesAndATemplateOpensAsANewFile() {
        val main = launchMain().get()
        payForVip()
        main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_model
        val page = main.supportFragmentManager.fragments.filterIsInstance<FourFragment>().single()
        val topics = page.requireView().findViewById<RecyclerView>(R.id.rlv_hot_list)
        // Topics come from the server, so the test waits for two rows before also checking that
        // the tab layout has two tabs.
        waitUntil { topics.adapter!!.itemCount == 2 }
        assertEquals(2, page.requireView().findViewById<CommonTabLayout>(R.id.tablayout).tabCount)

        topics.row(0).performClick()
        val child = started<ModelChildActivity>(main).get()
        val templates = child.findViewById<RecyclerView>(R.id.rl_list)
        // The adapter's data items are cast to Templateist and compared by name in display order.
        assertEquals(listOf("简约简历", "商务简历"), (templates.adapter as BaseQuickAdapter<*, *>).data.map { (it as Templateist).name })
        // Tapping row 1 picks 商务简历, which must become a new .docx file for the user.
        templates.row(1).performClick()

        // The editor starts only after the server creates the file, so the test waits until an
        // activity is queued.
        waitUntil { RuntimeEnvironment.getApplication().let { org.robolectric.Shadows.shadowOf(it).peekNextStartedActivity() } != null }
        val editor = started<CommonPreviewActivity>(child).get()
        // single{} also fails unless exactly one file with that name exists.
        assertEquals(userFiles().single { it.name == "商务简历.docx" }.id, editor.intent.getStringExtra("fileId"))
    }

    @Test
    fun categoryPageListsItsSubcategoriesTemplates() {
        val main = launchMain().get()
        main.findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_model
        val four = main.supportFragmentManager.fragments.filterIsInstance<FourFragment>().single()
        // Category pages are child fragments of FourFragment that appear later, so the test waits
        // for the first ModelFragment.
        waitUntil { four.childFragmentManager.fragments.filterIsInstance<ModelFragment>().isNotEmpty() }
        val rows = four.childFragmentManager.fragments.filterIsInstance<ModelFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.rlv_model)
        val child = rows.row(0).findViewById<RecyclerView>(R.id.rl_child_list)
        // The first row of the category list holds a nested list that must show three templates.
        assertEquals(3, child.adapter!!.itemCount)
    }

    @Test
    fun searchFindsTemplatesByName() {
        launchMain()
        payForVip()
        val search = launch<SearchModelActivity>().get()
        val input = search.findViewById<EditText>(R.id.et_input)
        // Sending IME_ACTION_SEARCH through onEditorAction starts the search the same way the
        // keyboard's search key does.
        input.setText("简历")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = search.findViewById<RecyclerView>(R.id.rl_list)
        // Three templates must match the search term. Tapping the third must open a new 创意简历.docx
        // file in the editor.
        waitUntil { list.adapter!!.itemCount == 3 }
        list.row(2).performClick()
        waitUntil { org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val editor = started<CommonPreviewActivity>(search).get()
        assertEquals(userFiles().single { it.name == "创意简历.docx" }.id, editor.intent.getStringExtra("fileId"))
    }
}
