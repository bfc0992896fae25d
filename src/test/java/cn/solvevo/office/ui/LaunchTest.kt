/*
 * Follows the splash screen through the first run: the agreement dialog and its accept and decline
 * paths, the skip for a returning user, the splash ad slot, and documents shared to the app with
 * ACTION_SEND. The first-run flag is app_is_first_open in mmkv; accepting clears it and declining
 * leaves it set. A shared document goes through the splash and is uploaded for the current member,
 * and its local copy path is posted on eventViewModel.importFilePath.
 */
package cn.solvevo.office.ui

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.widget.TextView
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.R
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.base.eventViewModel
import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.ui.activity.MainActivity
import cn.solvevo.office.ui.activity.SplashActivity
import com.umeng.analytics.MobclickAgent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Launch and first-run agreement, a file shared to the app. */
class LaunchTest : AppTestBase() {

    @Test
    fun firstRunAgreementThenGuestConfigThenMain() {
        val splash = launch<SplashActivity>().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Accepting records Privacy_agree, clears the flag and continues with the guest config to
        // MainActivity.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()

        waitUntil { shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertFalse(mmkv.getBoolean("app_is_first_open", true))
        assertTrue(MobclickAgent.recordedEvents().contains("Privacy_agree"))
        val user = appViewModel.userInfo.value!!
        // Without a login the config is a guest one, and the app's user is the server's user for
        // the session.
        assertTrue(appViewModel.appConfig.value!!.isGuest())
        assertEquals(server.userOfSession(user.sessionid)!!.id, user.user.id)
    }

    @Test
    fun disagreeingExitsAndAsksAgainNextTime() {
        val splash = launch<SplashActivity>().get()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_cancel).performClick()
        // Declining finishes the splash and leaves the flag set, so the dialog appears again on
        // the next launch.
        waitUntil { splash.isFinishing }
        assertTrue(mmkv.getBoolean("app_is_first_open", true))
    }

    @Test
    fun returningUserGetsNoPopup() {
        mmkv.putBoolean("app_is_first_open", false)
        val splash = launch<SplashActivity>().get()
        // With the flag already false, no dialog appears and the splash still moves on.
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    }

    @Test
    fun splashAdSlotAsksForAnAdAndStillReachesMain() {
        // With the slot on, the launch asks for the launch_screen ad; finally resets the switch so
        // later tests see it off.
        server.adSwitches["launch_screen"] = 1
        try {
            launchMain()
            assertTrue(server.requests.any { it.first == "api/ad/view" && it.second["key"] == "launch_screen" })
        } finally {
            server.adSwitches["launch_screen"] = 0
        }
    }

    @Test
    fun eachSharedDocumentIsImportedOnceForAMember() {
        launchMain()
        payForVip()
        val user = server.userOfSession(appViewModel.userInfo.value!!.sessionid)!!.id
        for (text in listOf("report", "plan")) {
            val shared = File(RuntimeEnvironment.getApplication().cacheDir, "$text.docx").apply { writeText(text) }
            // The Word MIME type marks the stream as a supported document.
            val intent = Intent(Intent.ACTION_SEND).setType("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))
            launch<SplashActivity>(intent)
            // Each shared file is found on the server by its content, and the posted import path
            // holds a copy with the same text.
            waitUntil { server.filesOf(user).any { String(it.bytes) == text } }
            assertEquals(text, File(eventViewModel.importFilePath.value!!).readText())
        }
        assertTrue(toasted("文件导入成功"))
        // The splash brings the one main screen back; a Home page made later imports nothing again.
        val app = RuntimeEnvironment.getApplication()
        // MainActivity is singleTask, so each splash returns to the one main screen instead of
        // stacking a new one.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.packageManager.getActivityInfo(ComponentName(app, MainActivity::class.java), 0).launchMode)
        launch<MainActivity>()
        // A later MainActivity must not import again. The wait is expected to run out after 3
        // seconds, and runCatching absorbs that so the final check still runs.
        runCatching { waitUntil(3_000) { server.filesOf(user).size > 2 } }
        // Exactly two files remain, in the order they were shared.
        assertEquals(listOf("report", "plan"), server.filesOf(user).map { String(it.bytes) })
    }

    @Test
    fun sharedFileOfAnotherTypeIsRefused() {
        launchMain()
        payForVip()
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File("/tmp/x.png")))
        val splash = launch<SplashActivity>(intent).get()
        waitUntil { toasted("不支持当前格式！") }
        // No import path is posted, and the splash still goes on to MainActivity.
        assertNull(eventViewModel.importFilePath.value)
        waitUntil { shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
    }
}
