/*
 * Checks the Mine tab (ThreeFragment) inside the main activity, and the feedback (AboutActivity)
 * and settings (SettingActivity) screens. mine() launches main, switches the bottom navigation to
 * menu_my and returns the one ThreeFragment. It keeps the controller in main so a test can pause
 * and resume it. tap() calls AppTestBase's pause() before each click, the same step the settings
 * test takes before its repeated clicks. Server fields such as filingName are changed only inside
 * try/finally so they are restored afterwards.
 */
package cn.solvevo.office.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.ui.activity.AboutActivity
import cn.solvevo.office.ui.activity.MemberActivity
import cn.solvevo.office.ui.activity.SettingActivity
import cn.solvevo.office.ui.activity.WebViewActivity
import cn.solvevo.office.ui.fragment.ThreeFragment
import com.allen.library.SuperTextView
import com.daldero.module.user.ui.LoginWXActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Mine page, feedback, settings. */
class MineTest : AppTestBase() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Assigned by mine(). vipTextsFollowTheMembership pauses and resumes it so the page shows the
     * texts for the new membership.
     */
    private lateinit var main: org.robolectric.android.controller.ActivityController<cn.solvevo.office.ui.activity.MainActivity>

    private fun mine(): ThreeFragment {
        main = launchMain()
        main.get().findViewById<BottomNavigationView>(R.id.mainNavigation).selectedItemId = R.id.menu_my
        // single() fails if the fragment manager holds no ThreeFragment or more than one.
        return main.get().supportFragmentManager.fragments.filterIsInstance<ThreeFragment>().single()
    }

    private fun ThreeFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * The fragment's pause() here resolves to AppTestBase's, as ThreeFragment is only the
     * receiver.
     */
    private fun ThreeFragment.tap(id: Int) {
        pause()
        requireView().findViewById<View>(id).performClick()
    }

    @Test
    fun rowsOpenTheirPages() {
        val page = mine()
        page.tap(R.id.rl_user_root)
        // Each tap is followed by a started check against the fragment's activity: the user row
        // opens login, the VIP row the member page, privacy the web page, and feedback the About
        // screen.
        started<LoginWXActivity>(page.requireActivity())
        page.tap(R.id.rl_vip_root)
        started<MemberActivity>(page.requireActivity())
        page.tap(R.id.stv_privacy)
        val web = started<WebViewActivity>(page.requireActivity()).get()
        // The privacy row passes its title as the "title" extra.
        assertEquals("隐私政策", web.intent.getStringExtra("title"))
        page.tap(R.id.stv_feekbook)
        started<AboutActivity>(page.requireActivity())
        // The user name text is the 用户： prefix followed by the current user's id.
        assertEquals("用户：${cn.solvevo.office.app.base.appViewModel.userInfo.value!!.user.id}", page.text(R.id.tv_user_name))
    }

    @Test
    fun tenTapsOnTheVersionShowTheChannel() {
        val page = mine()
        // The version row's text after the 当前版本 label must be exactly 1.0.0.
        assertEquals("1.0.0", page.requireView().findViewById<SuperTextView>(R.id.stv_version).let { textOf(it) }.substringAfter("当前版本"))
        // Nine taps must not show the channel toast and the tenth must, which pins the threshold
        // at exactly ten taps.
        repeat(9) { page.tap(R.id.stv_version) }
        assertTrue(!toasted("official"))
        page.tap(R.id.stv_version)
        assertTrue(toasted("official"))
    }

    @Test
    fun filingRowShowsOnlyWhenConfigured() {
        // The first mine() sees the server's initial filing setting and expects the row hidden.
        assertEquals(View.GONE, mine().requireView().findViewById<View>(R.id.stv_filing).visibility)
        server.filingName = "京ICP备00000000号"
        try {
            // A second mine() launches main again so the page reads the changed filing name. The
            // finally block restores the field even if an assertion fails.
            val page = mine()
            assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.stv_filing).visibility)
            assertTrue(textOf(page.requireView().findViewById(R.id.stv_filing)).contains("京ICP备00000000号"))
        } finally {
            server.filingName = ""
        }
    }

    @Test
    fun vipTextsFollowTheMembership() {
        val page = mine()
        assertEquals("会员特权", page.text(R.id.tv_vip_type))
        assertEquals("立即开通", page.text(R.id.tv_vip_button))
        // payForVip makes the user a member, and the pause/resume of main below is what brings the
        // new texts onto the page.
        payForVip()
        main.pause().resume()
        assertEquals("已开通会员", page.text(R.id.tv_vip_type))
        assertEquals("续费会员", page.text(R.id.tv_vip_button))
        // Only the start of the validity hint is compared, so the exact expiry does not matter.
        assertTrue(page.text(R.id.tv_vip_hint).startsWith("会员有效时间:20"))
    }

    @Test
    fun feedbackNeedsBothFieldsThenIsSentAndCloses() {
        launchMain()
        val about = launch<AboutActivity>().get()
        assertTrue(textOf(about.findViewById(R.id.tv_hint)).contains("客服手机号：400-000-0000"))
        about.findViewById<EditText>(R.id.et_content).setText("希望支持更多格式")
        // With only the content filled, submitting is refused with the both-fields toast.
        about.findViewById<View>(R.id.btn_commit).performClick()
        assertTrue(toasted("请输入建议和联系方式后提交"))

        about.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        // pause() runs before the real submit, as before the clicks in tap().
        pause()
        about.findViewById<View>(R.id.btn_commit).performClick()
        waitUntil { about.isFinishing }
        // The server keeps the feedback as a map. type is compared as the Double 1.0 because that
        // is how the map holds the number.
        assertEquals(mapOf("data" to "希望支持更多格式", "contacts" to "13800000000", "type" to 1.0), server.feedbacks.single())
    }

    @Test
    fun settingsShowTheVersionOpenTheTermsAndGoBack() {
        launchMain()
        val settings = launch<SettingActivity>().get()
        assertTrue(textOf(settings.findViewById(R.id.stv_version)).endsWith("1.0.0"))
        settings.findViewById<View>(R.id.stv_agreement).performClick()
        // The terms row opens WebViewActivity with the EULA page as its "url" extra.
        assertEquals("http://www.app-site.example/html/eula_office.html", started<WebViewActivity>(settings).get().intent.getStringExtra("url"))
        // Ten taps, each after pause(), must show the channel toast here too.
        repeat(10) { pause(); settings.findViewById<View>(R.id.stv_version).performClick() }
        assertTrue(toasted("official"))
        // The back arrow finishes the settings screen.
        settings.findViewById<View>(R.id.iv_left_back).performClick()
        assertTrue(settings.isFinishing)
    }
}
