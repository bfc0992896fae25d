/*
 * Exercises MemberActivity's purchase flow against the test server. Prices and pay ways load,
 * picking a plan changes the total, and a guest is sent to WeChat login. For a buyer, an unpaid or
 * a paid order shows the matching popups, and a web pay way opens the pay page. memberPage and
 * order are the shared steps: open the page once its three plans are shown, then press confirm and
 * read back the one order the server recorded for the current user. Three tests set showPayMember
 * to 0, and the @After hook sets it back to 1, the value under which the first test expects the
 * login screen.
 */
package cn.solvevo.office.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.ui.activity.MemberActivity
import cn.solvevo.office.ui.activity.PayWebViewActivity
import com.daldero.module.user.ui.LoginWXActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Buying a membership. */
class MemberTest : AppTestBase() {

    private fun memberPage(): ActivityController<MemberActivity> {
        launchMain()
        val member = launch<MemberActivity>()
        // The plan list fills after a server answer, so the page is returned only once it shows
        // the three plans the tests pick from.
        waitUntil { member.get().findViewById<RecyclerView>(R.id.rlv_store_list).adapter!!.itemCount == 3 }
        return member
    }

    private fun order(member: ActivityController<MemberActivity>): String {
        member.get().findViewById<View>(R.id.btn_confirm).performClick()
        // The user is looked up by the session id the app holds, so orders are read for whoever
        // the app is signed in as.
        val user = server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!
        waitUntil { member.get().viewModel.agreementChecked }
        // single() fails the test unless exactly one order exists for that user.
        return server.ordersOf(user.id).single().orderNo
    }

    /**
     * Text of the newest dialog's whole window, so popup messages are matched without knowing
     * their view ids.
     */
    private fun popupText() = textOf(ShadowDialog.getLatestDialog().window!!.decorView)

    @After
    fun guestsSignInFirstAgain() {
        // Runs after every test because three tests change this shared server value to 0.
        server.showPayMember = 1
    }

    @Test
    fun pricesLoadSelectionChangesTheTotalAndGuestsSignInFirst() {
        val member = memberPage().get()
        assertEquals(2, member.findViewById<RecyclerView>(R.id.rlv_pay_list).adapter!!.itemCount)
        // Before any tap the total reads 18. Tapping plan row 1 must change it to 48, which shows
        // that the total follows the selection.
        assertEquals("实付：￥18", member.findViewById<TextView>(R.id.tv_all_price).text.toString())
        member.findViewById<RecyclerView>(R.id.rlv_store_list).row(1).performClick()
        assertEquals("实付：￥48", member.findViewById<TextView>(R.id.tv_all_price).text.toString())

        member.findViewById<View>(R.id.btn_confirm).performClick()
        // With showPayMember left at 1, confirm leads to LoginWXActivity instead of an order.
        started<LoginWXActivity>(member)
    }

    @Test
    fun unpaidOrderShowsTheFailurePopups() {
        server.showPayMember = 0
        val member = memberPage()
        order(member)
        // The pause/resume cycle is the step after which the order-status popup is expected.
        member.pause().resume()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(popupText().contains("如果您已付费成功，请手动刷新"))
        // Refresh in the popup checks the order again. It is still unpaid, so the text turns into
        // the no-payment-record message.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithText("刷新").performClick()
        waitUntil { popupText().contains("查无付费成功记录") }
    }

    @Test
    fun paidOrderShowsSuccessAndMakesTheUserVip() {
        server.showPayMember = 0
        val member = memberPage()
        // The order number returned by order() is marked paid on the server before the page
        // resumes.
        server.markOrderPaid(order(member))
        member.pause().resume()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true && popupText().contains("支付成功") }
        waitUntil { appViewModel.appConfig.value!!.isVipValid() }
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithText("确定").performClick()
        // Confirming the success dialog must close the member page.
        assertTrue(member.get().isFinishing)
    }

    @Test
    fun webPayWayOpensThePayPage() {
        server.showPayMember = 0
        val member = memberPage().get()
        member.findViewById<RecyclerView>(R.id.rlv_pay_list).row(1).performClick()
        member.findViewById<View>(R.id.btn_confirm).performClick()
        // Choosing pay row 1 starts the pay page only after a request, so the test waits until an
        // activity is queued.
        waitUntil { org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val pay = started<PayWebViewActivity>(member).get()
        // The pay URL is the server's base URL followed by pay/ and the order number.
        assertTrue(pay.intent.getStringExtra("url")!!.startsWith(server.baseUrl + "pay/NO"))
    }

    /**
     * findViewsWithText matches ignoring case and accepts text that only contains the search
     * string, so the first view whose whole text is equal is taken. first throws if none matches.
     */
    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.first { (it as? TextView)?.text?.toString() == text }
    }
}
