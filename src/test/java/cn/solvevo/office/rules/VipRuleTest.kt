/*
 * Exercises appViewModel.checkVipUser in four cases: no config yet, a guest with free uses, a
 * guest with none left, and a paying member. Free uses are counted both in OfficeMMKV and on the
 * fake server's user, and the tests watch both counts drop together. The started getter reads the
 * next activity the application launched, so null means no page opened.
 */
package cn.solvevo.office.rules

import cn.solvevo.office.AppTestBase
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.util.OfficeMMKV
import cn.solvevo.office.ui.activity.MemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The VIP check every gated job rests on. */
class VipRuleTest : AppTestBase() {
    /**
     * Each read takes the next started activity off the shadow's queue, so two reads can return
     * different values.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun withoutConfigNobodyPasses() {
        assertFalse(appViewModel.checkVipUser())
        assertNull(started)
    }

    @Test
    fun freeUsesLetAGuestPassAndAreCountedByTheServer() {
        launchMain()
        // Waits for the launch to leave a local free count of 3 before one use is spent.
        waitUntil { OfficeMMKV.getFreeCount() == 3 }
        assertTrue(appViewModel.checkVipUser())
        val user = server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!
        // One passing check spends one use: the count goes from 3 to 2, both locally and on the
        // server.
        waitUntil { OfficeMMKV.getFreeCount() == 2 && user.freeCount == 2 }

        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // With the server's free-use call failing, the check still passes, no thread may crash,
        // and the local count stays at 2.
        server.failingPaths += "api/user/addUserFree"
        try {
            assertTrue(appViewModel.checkVipUser())
            // Two calls in total: the earlier successful one and this failing one.
            waitUntil { server.requests.count { it.first == "api/user/addUserFree" } == 2 }
            // Gives late background work time to raise an uncaught exception before the crash list
            // is checked.
            Thread.sleep(500)
            assertEquals(emptyList<Throwable>(), crashes)
            assertEquals(2, OfficeMMKV.getFreeCount())
        } finally {
            server.failingPaths.clear()
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun withoutFreeUsesTheMemberPageOpensUnlessOnlyAsked() {
        launchMain()
        waitUntil { OfficeMMKV.getFreeCount() == 3 }
        OfficeMMKV.setFreeCount(0)
        // With gotoVip false the check only answers, so no page starts.
        assertFalse(appViewModel.checkVipUser(gotoVip = false))
        assertNull(started)
        assertFalse(appViewModel.checkVipUser())
        assertTrue(toasted("免费次数已用完"))
        // The default call shows the toast and opens MemberActivity.
        assertEquals(MemberActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aValidMembershipPasses() {
        launchMain()
        OfficeMMKV.setFreeCount(0)
        // A paid membership passes with zero free uses and opens nothing.
        payForVip()
        assertTrue(appViewModel.checkVipUser())
        assertNull(started)
    }
}
