/*
 * Runs the launched main activity through three checks: the bottom navigation selects matching
 * pager pages, two back presses close the activity, and a posted login reaches the app's state.
 * Each test starts with launchMain from AppTestBase. The login test asks the test server for a
 * real user payload, so the posted event carries data the server knows. It then checks that
 * appViewModel, UserSession and OfficeMMKV all hold that user, and that a later API call sends the
 * new session id as a header.
 */
package cn.solvevo.office.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.api.OfficeApi
import app.network.RxHttpManager
import cn.solvevo.office.data.response.UserInfoData
import me.hgj.mvvmhelper.ext.gson
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.util.OfficeMMKV
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.daldero.module.user.UserSession
import com.daldero.module.user.data.LoginEventData
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen's pages, leaving it, and a login reported by the login module. */
class MainScreenTest : AppTestBase() {

    @Test
    fun bottomNavigationSwitchesTheFourPages() {
        val main = launchMain().get()
        val pager = main.findViewById<ViewPager2>(R.id.mainViewPager)
        val navigation = main.findViewById<BottomNavigationView>(R.id.mainNavigation)
        assertEquals(4, pager.adapter!!.itemCount)
        // Each pair maps a menu id to the pager index it must show. Home comes last, so switching
        // back to index 0 from another page is also covered.
        listOf(R.id.menu_doc to 1, R.id.menu_model to 2, R.id.menu_my to 3, R.id.menu_home to 0).forEach { (item, page) ->
            navigation.selectedItemId = item
            assertEquals(page, pager.currentItem)
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = launchMain().get()
        // The first press shows the exit-hint toast and must leave the activity running.
        main.onBackPressed()
        assertTrue(toasted("再按一次退出当前程序"))
        assertFalse(main.isFinishing)
        // The second press comes at once, well inside the window, so it must finish the activity.
        // The test waits for isFinishing rather than asserting it at once.
        main.onBackPressed()
        waitUntil { main.isFinishing }
    }

    @Test
    fun loginEventUpdatesConfigUserSessionAndStore() {
        launchMain()
        RxHttpManager.addHeader("sessionid", "")
        // The raw JSON returned by loginByUserToken is used unchanged as the event's user payload.
        val user = runBlocking { RxHttp.postEncryptJson("api/user/loginByUserToken").toAwaitResponse<String>().await() }
        val config = """{"isLogin":1,"isGuest":0,"isShowVip":1,"vipIsValid":1,"vipTime":"2030-01-01"}"""
        // The config marks the user as logged in with a valid VIP, and the isVipValid assertion
        // below depends on that.
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(LoginEventData(1, user, config))
        val newUser = gson.fromJson(user, UserInfoData::class.java)
        // The view model may take the event later, so the test waits until its user id matches the
        // parsed payload before asserting.
        waitUntil { appViewModel.userInfo.value?.user?.id == newUser.user.id }

        assertTrue(appViewModel.appConfig.value!!.isVipValid())
        assertEquals(newUser.user.nickName, UserSession.userName())
        assertEquals(newUser.sessionid, OfficeMMKV.getSessionId())
        assertEquals(newUser.user.id, OfficeMMKV.getAppUser2()!!.user.id)
        // A further request after the login lets the server's request log show which sessionid
        // header is now sent. last{} picks the newest getUserFreeCount entry, and its second
        // element is a map whose "headers" entry holds the headers.
        runBlocking { OfficeApi.getUserFreeCount().await() }
        @Suppress("UNCHECKED_CAST")
        assertEquals(newUser.sessionid, (server.requests.last { it.first == "api/user/getUserFreeCount" }.second["headers"] as Map<String, Any?>)["sessionid"])
    }
}
