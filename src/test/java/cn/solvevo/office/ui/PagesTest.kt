/*
 * Covers the web screens (WebViewActivity, BrowserActivity, PayWebViewActivity), the login form,
 * the demo list and tab screens backed by the test server, and FastWebView's caching. webViewIn
 * and viewsIn walk the view tree from a root, so several screens are checked by view type and
 * visible text rather than by id. Tests that make server paths fail add them to
 * server.failingPaths and clear the set in finally, so later requests in the same test and in
 * other tests succeed. The FastWebView test builds the view directly, without any activity, and
 * calls its client by hand.
 */
package cn.solvevo.office.ui

import android.content.Intent
import android.net.Uri
import android.text.method.HideReturnsTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.ui.activity.ListActivity
import cn.solvevo.office.ui.activity.LoginActivity
import cn.solvevo.office.ui.activity.PayWebViewActivity
import cn.solvevo.office.ui.activity.TestActivity
import cn.solvevo.office.ui.activity.WebViewActivity
import com.dalranix.github.view.FastWebView
import com.dalranix.github.view.cookie.SerializableCookie
import com.dalranix.github.view.config.FastCacheMode
import com.daldero.module.user.ui.BrowserActivity
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import okhttp3.Cookie
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

/** The web pages, the base kit's demo screens, the caching web view. */
class PagesTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search for the first WebView. A branch without one throws
     * NoSuchElementException, which runCatching turns into null so firstNotNullOf tries the next
     * child. When no child holds a WebView, including a group with no children, firstNotNullOf
     * throws as well.
     */
    private fun webViewIn(view: View): WebView = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { webViewIn(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    /**
     * Pre-order list of the view and all its descendants, root first. The login test relies on
     * this order to tell the phone field from the password field.
     */
    private fun viewsIn(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { viewsIn(view.getChildAt(it)) } else emptyList()

    @Test
    fun webPagesLoadTheirAddressWithTheirTitle() {
        launchMain()
        // The "url" extra must be what the page's WebView loads, and the "title" extra must appear
        // in the toolbar text.
        val web = launch<WebViewActivity>(Intent(app, WebViewActivity::class.java)
            .putExtra("url", "http://www.office-docs.example/html/eula_office.html").putExtra("title", "用户协议")).get()
        assertEquals("http://www.office-docs.example/html/eula_office.html", shadowOf(webViewIn(web.window.decorView)).lastLoadedUrl)
        assertTrue(textOf(web.mToolbar).contains("用户协议"))

        // BrowserActivity takes only a "url" extra and must load it the same way.
        val browser = launch<BrowserActivity>(Intent(app, BrowserActivity::class.java).putExtra("url", "http://www.company.example/html/eula_office.html")).get()
        assertEquals("http://www.company.example/html/eula_office.html", shadowOf(webViewIn(browser.window.decorView)).lastLoadedUrl)
    }

    @Test
    fun payPageHandsOtherSchemesToTheSystem() {
        launchMain()
        val pay = launch<PayWebViewActivity>(Intent(app, PayWebViewActivity::class.java).putExtra("url", server.baseUrl + "pay/NO1")).get()
        val web = webViewIn(pay.window.decorView)
        assertEquals(server.baseUrl + "pay/NO1", shadowOf(web).lastLoadedUrl)
        // The client the pay page installed is read from the WebView's shadow and called directly,
        // as the WebView would when a link is followed.
        val client = (shadowOf(web) as ShadowWebView).webViewClient
        @Suppress("DEPRECATION")
        assertTrue(client.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"))
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(pay).nextStartedActivity.dataString)
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.company.example/"))
    }

    @Test
    fun loginFormReadsWhatIsTypedAndShowsTheServersError() {
        launchMain()
        val login = launch<LoginActivity>().get()
        val form = login.binding
        val root = form.root
        // Destructuring takes the first two EditTexts in tree order, and the test relies on the
        // phone field coming before the password field.
        val (phone, password) = viewsIn(root).filterIsInstance<EditText>()
        // EditText also extends TextView, so it is excluded to find the plain TextView labelled
        // 登录.
        val loginButton = viewsIn(root).first { it is android.widget.TextView && it.text == "登录" && it !is EditText }
        loginButton.performClick()
        // An empty phone is rejected with a dialog before any request is sent.
        assertTrue(textOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("手机号不能为空"))
        phone.setText("13800001111")
        // The clear icon is found by its content description. executePendingBindings flushes the
        // data binding so the cleared value reaches the field before the check.
        viewsIn(root).first { it is androidx.appcompat.widget.AppCompatImageView && it.contentDescription == "清除" }.performClick()
        form.executePendingBindings()
        assertEquals("", phone.text.toString())
        phone.setText("13800001111")
        loginButton.performClick()
        assertTrue(textOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("密码不能为空"))

        // The show-password CheckBox stays hidden until the password has text. Checking it
        // switches the field to HideReturnsTransformationMethod, which shows the characters.
        val showPassword = viewsIn(root).filterIsInstance<CheckBox>().single()
        assertEquals(View.GONE, showPassword.visibility)
        password.setText("mima1234")
        form.executePendingBindings()
        assertEquals(View.VISIBLE, showPassword.visibility)
        showPassword.isChecked = true
        form.executePendingBindings()
        assertTrue(password.transformationMethod is HideReturnsTransformationMethod)

        // With the login path failing, the click must show the maintenance message from the
        // server's error.
        server.failingPaths += "api/user/loginByUserToken"
        try {
            loginButton.performClick()
            waitUntil { textOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("服务器维护中") }
        } finally {
            server.failingPaths.clear()
        }
        // Counting login requests before and after proves that the successful click made exactly
        // one more request before the screen finished.
        val before = server.requests.count { it.first == "api/user/loginByUserToken" }
        loginButton.performClick()
        waitUntil { login.isFinishing }
        assertEquals(before + 1, server.requests.count { it.first == "api/user/loginByUserToken" })
    }

    @Test
    fun demoListShowsPagesThenRefreshes() {
        launchMain()
        val list = launch<ListActivity>().get()
        val rows = list.findViewById<RecyclerView>(R.id.listRecyclerView)
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.listSmartRefresh)
        fun shown(position: Int) = textOf(rows.row(position))
        // The first page holds ten rows, the last reading 文章 10. Loading more appends a second
        // page, making 20 rows ending at 文章 20.
        waitUntil { rows.adapter!!.itemCount == 10 }
        assertEquals("文章 10", shown(9))
        refresh.autoLoadMore()
        waitUntil { rows.adapter!!.itemCount == 20 }
        assertEquals("文章 20", shown(19))
        // Waiting for RefreshState.None ensures the load-more is over before counting. The refresh
        // must then request page 1 once more and reset the list to ten rows starting at 文章 1.
        waitUntil { refresh.state == RefreshState.None }
        val firstPages = server.requests.count { it.first == "article/list/1/json" }
        refresh.autoRefresh()
        waitUntil { rows.adapter!!.itemCount == 10 && refresh.state == RefreshState.None }
        assertEquals(firstPages + 1, server.requests.count { it.first == "article/list/1/json" })
        assertEquals("文章 1", shown(0))
    }

    @Test
    fun demoListReportsAFailedPage() {
        launchMain()
        // The entry article/list covers requests such as article/list/1/json, and the failed page
        // is expected to surface as an HTTP 404 toast.
        server.failingPaths += "article/list"
        try {
            launch<ListActivity>()
            waitUntil { toasted("HTTP 404") }
        } finally {
            server.failingPaths.clear()
        }
    }

    @Test
    fun demoTabsShowThreePages() {
        launchMain()
        // The tab layout must show three tabs, the second titled 页面2.
        val test = launch<TestActivity>().get()
        assertEquals(3, test.findViewById<TabLayout>(R.id.testTableLayout).tabCount)
        assertEquals("页面2", test.findViewById<TabLayout>(R.id.testTableLayout).getTabAt(1)!!.text)
        val pager = test.findViewById<ViewPager>(R.id.testViewPager)
        // Counts the lists inside the pager that hold ten rows. One is filled at first, and
        // selecting index 2 must bring a second one.
        fun shownLists() = viewsIn(pager).filterIsInstance<RecyclerView>().filter { it.adapter!!.itemCount == 10 }
        waitUntil { shownLists().size == 1 }
        assertEquals("文章 1", textOf(shownLists().single().row(0)))
        pager.currentItem = 2
        waitUntil { shownLists().size == 2 }
    }

    @Test
    fun fastWebViewAnswersARepeatedResourceFromItsDiskCache() {
        // FORCE mode makes the view carry a client that intercepts resource requests, and that
        // client is called directly below.
        val web = FastWebView(app)
        web.setCacheMode(FastCacheMode.FORCE)
        // A minimal WebResourceRequest: a GET for a non-main-frame image, with no headers.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(server.baseUrl + "img/topic2.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val before = server.requests.count { it.first == "img/topic2.png" }
        // List(2) intercepts the same request twice in order, keeping each response's MIME type
        // and fully read bytes. Only one server request may result, so the second answer has to
        // come from the cache.
        val answers = List(2) { web.webViewClient.shouldInterceptRequest(web, request)!!.let { it.mimeType to it.data.readBytes() } }
        assertEquals(before + 1, server.requests.count { it.first == "img/topic2.png" })
        assertEquals("image/png", answers[1].first)
        // Both answers must be non-empty and byte-for-byte equal.
        assertTrue(answers[0].second.isNotEmpty() && answers[0].second.contentEquals(answers[1].second))

        // callJs builds a javascript: URL, escaping the quote inside the string argument and
        // passing the number unquoted.
        web.callJs("show", "a'b", 2)
        assertEquals("javascript:show('a\\'b',2);", shadowOf(web).lastLoadedUrl)
        // Switching back to DEFAULT must leave the view with no client.
        web.setCacheMode(FastCacheMode.DEFAULT)
        assertNull(web.webViewClient)
        val sessionCookie = Cookie.Builder().name("sid").value("1").domain("example.com").build()
        // A SerializableCookie round trip through Java serialization must give back a cookie equal
        // to the okhttp Cookie it wrapped.
        val saved = ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.writeObject(SerializableCookie(sessionCookie)) } }
        val restored = ObjectInputStream(saved.toByteArray().inputStream()).readObject() as SerializableCookie
        assertEquals(sessionCookie, restored.cookie)
        // After recycle the view reports isRecycled and has no history to go back to.
        web.recycle()
        assertTrue(web.isRecycled && !web.canGoBack())
    }
}
