/*
 * Drives the login screens and the user info page against the fake server. WeChat login and phone
 * login both refuse to go on until the agreement box is ticked, and a successful login replaces
 * the guest in appViewModel with a non-guest user. The info page either logs out to a new guest
 * session or, after a confirm dialog, closes the account. Both outcomes are checked by the server
 * no longer knowing the old session.
 */
package cn.solvevo.office.ui

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.wxapi.WXEntryActivity
import com.daldero.module.user.ui.LoginMobileActivity
import com.daldero.module.user.ui.LoginWXActivity
import com.daldero.module.user.ui.UserInfoActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** WeChat login, phone login, the user's info: logging out and deleting the account. */
class LoginTest : AppTestBase() {

    /**
     * Looks up the server's user for the app's current session and fails if the server does not
     * know that session.
     */
    private fun currentUser() = server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!

    @Test
    fun wechatLoginNeedsTheAgreementThenSignsIn() {
        launchMain()
        val login = launch<LoginWXActivity>().get()
        login.findViewById<View>(R.id.btn_wx_login).performClick()
        // The agreement box starts unticked, so the first tap only shows the toast.
        assertTrue(toasted("请勾选用户协议和隐私政策后登录!"))

        login.findViewById<CheckBox>(R.id.cb_view).isChecked = true
        pause()
        login.findViewById<View>(R.id.btn_wx_login).performClick()
        // The tap opens WXEntryActivity; the login screen then finishes and the config turns
        // non-guest.
        started<WXEntryActivity>(login)
        waitUntil { login.isFinishing }
        assertTrue(toasted("登录成功!"))
        waitUntil { appViewModel.appConfig.value?.isGuest() == false }
        // The expected nickname is a fixed prefix followed by the server's user id.
        assertEquals("微信用户${currentUser().id}", appViewModel.userInfo.value!!.user.nickName)
        assertFalse(currentUser().isGuest)
    }

    @Test
    fun wechatLoginLinksToPhoneLogin() {
        launchMain()
        val login = launch<LoginWXActivity>().get()
        login.findViewById<View>(R.id.btn_mobile_login).performClick()
        started<LoginMobileActivity>(login)
        // The link opens phone login and finishes the WeChat screen.
        assertTrue(login.isFinishing)
    }

    @Test
    fun phoneLoginChecksItsFieldsCountsDownAndSignsIn() {
        launchMain()
        val login = launch<LoginMobileActivity>().get()
        val phone = login.findViewById<EditText>(R.id.et_input_phone)
        val sms = login.findViewById<TextView>(R.id.btn_get_sms)
        // Local helper that pairs pause() with a click, used for every button tap in this test.
        fun tap(id: Int) { pause(); login.findViewById<View>(id).performClick() }

        // A ten-digit number is refused; the eleven-digit one below gets a code sent.
        phone.setText("1380000000")
        tap(R.id.btn_get_sms)
        assertTrue(toasted("请输入手机号后登录或者注册"))
        phone.setText("13800000000")
        tap(R.id.btn_get_sms)
        waitUntil { toasted("验证码已发送!") }
        assertFalse(sms.isEnabled)
        // Advancing the main looper by sixty seconds ends the countdown, which re-enables the
        // button with its original text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(sms.isEnabled)
        assertEquals("获取验证码", sms.text.toString())

        tap(R.id.btn_mobile_login)
        assertTrue(toasted("请勾选用户协议和隐私政策后登录!"))
        login.findViewById<CheckBox>(R.id.cb_view).isChecked = true
        // A two-character code is refused with the same toast as an empty one; the code the server
        // issued for this number then signs in.
        login.findViewById<EditText>(R.id.et_input_code).setText("12")
        tap(R.id.btn_mobile_login)
        assertTrue(toasted("请输入验证码后登录或者注册"))
        login.findViewById<EditText>(R.id.et_input_code).setText(server.smsCode("13800000000"))
        tap(R.id.btn_mobile_login)
        waitUntil { login.isFinishing }
        waitUntil { appViewModel.userInfo.value?.user?.mobile == "13800000000" }
        // The expected name ends in 0000, the last four digits of 13800000000.
        assertEquals("用户0000", currentUser().nickName)
    }

    @Test
    fun userInfoShowsTheUserAndLogsOutToAGuest() {
        launchMain()
        val before = appViewModel.userInfo.value!!
        val info = launch<UserInfoActivity>().get()
        assertEquals(before.user.nickName, info.findViewById<TextView>(R.id.tv_info_name).text.toString())
        assertEquals(before.user.id.toString(), info.findViewById<TextView>(R.id.tv_info_id).text.toString())

        info.findViewById<View>(R.id.btn_logout_user).performClick()
        waitUntil { info.isFinishing }
        assertTrue(toasted("已退出当前账号,默认为游客账号"))
        // Logging out removes the old session on the server, and the app moves to a different
        // guest user.
        assertNull(server.userOfSession(before.sessionid))
        waitUntil { appViewModel.userInfo.value!!.sessionid != before.sessionid }
        assertNotEquals(before.user.id, appViewModel.userInfo.value!!.user.id)
    }

    @Test
    fun accountIsDeletedOnlyAfterConfirming() {
        launchMain()
        val session = appViewModel.userInfo.value!!.sessionid
        val info = launch<UserInfoActivity>().get()
        info.findViewById<View>(R.id.btn_off_user).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(textOf(confirm.window!!.decorView).contains("确定后将注销账号并退出"))
        // Keeps only the logout requests sent with this session's header, so any other logouts do
        // not count.
        fun logouts() = server.requests.filter { it.first == "api/user/logout" && (it.second["headers"] as Map<*, *>)["sessionid"] == session }
        assertTrue(logouts().isEmpty())
        // Finds the confirm button by its text inside the dialog's decor view.
        val buttons = ArrayList<View>().also { confirm.window!!.decorView.findViewsWithText(it, "确定", View.FIND_VIEWS_WITH_TEXT) }
        buttons.first { (it as TextView).text == "确定" }.performClick()
        waitUntil { info.isFinishing }
        // The single logout carries isCloseAccount as 1.0, and the server no longer knows the
        // session.
        assertEquals(1.0, logouts().single().second["isCloseAccount"])
        assertNull(server.userOfSession(session))
    }
}
