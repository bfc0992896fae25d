package cn.solvevo.office.ui

import android.widget.TextView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.ui.activity.MainActivity
import cn.solvevo.office.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LaunchTest : AppTestBase() {

    @Test
    fun firstRunAgreementThenGuestConfigThenMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(cn.solvevo.office.R.id.tv_confirm).performClick()

        waitUntil { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name }
        assertFalse(mmkv.getBoolean("app_is_first_open", true))
        val config = assertNotNull(appViewModel.appConfig.value)
        assertTrue(appViewModel.appConfig.value!!.isGuest())
        assertEquals(server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id, appViewModel.userInfo.value!!.user.id)
    }
}
