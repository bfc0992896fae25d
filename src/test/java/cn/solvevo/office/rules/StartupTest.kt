/*
 * Checks, in a Robolectric run, what the application sets up at start and a few helpers that need
 * no screen. These are the UI defaults a list screen picks up, the event tracker, the download
 * message and permission helpers, the task factory's fallback, and the key-value store together
 * with the first request sent on launch. Each test starts from the state AppTestBase prepares, and
 * several use its launch, launchMain and fake server.
 */
package cn.solvevo.office.rules

import analytics.EventTracker
import android.content.pm.PackageManager
import app.startup.DefaultTask
import app.startup.TaskFactory
import app.startup.UiInitTask
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.ui.activity.ListActivity
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.ss.android.download.api.config.PermissionCallback
import com.ss.android.download.api.impl.DefaultDialogProvider
import com.ss.android.download.api.impl.DefaultPermissionRequester
import com.umeng.analytics.MobclickAgent
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.loadsir.callback.SuccessCallback
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** What the application sets up when it starts, and the analytics and ad download helpers. */
class StartupTest : AppTestBase() {

    @Test
    fun startUpTasksSetTheUiDefaults() {
        // Utils must hold the same Application that Robolectric created, so the startup tasks have
        // run in this process before any screen opens.
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp())
        val refresh = launch<ListActivity>().get().findViewById<SmartRefreshLayout>(cn.solvevo.office.R.id.listSmartRefresh)
        assertTrue(refresh.refreshHeader is ClassicsHeader)
        assertTrue(refresh.refreshFooter is ClassicsFooter)
        // LoadSir's default holds three registered callbacks, with SuccessCallback as its default,
        // so registering another callback changes this count.
        assertEquals(3, LoadSir.default.callbacks.size)
        assertEquals(SuccessCallback::class.java, LoadSir.default.defaultCallback)
    }

    @Test
    fun eventsAndDownloadMessagesNeedNoScreen() {
        EventTracker.trackTopActivityEvent(EventTracker.homeEvent)
        assertEquals(EventTracker.homeEvent, MobclickAgent.recordedEvents().last())
        // Only the message argument matters here; it surfaces as a toast, so no dialog or activity
        // is needed.
        DefaultDialogProvider().showMessage(0, null, null, "开始下载", null, 0)
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadPermissionsPassOnlyWhenAllAreGranted() {
        val answers = mutableListOf<String>()
        val requester = DefaultPermissionRequester()
        // The callback appends each answer in order, so the final list shows both the denial and
        // the later grant.
        requester.requestPermissions(launch<ListActivity>().get(), arrayOf("a", "b"), object : PermissionCallback {
            override fun onGranted() { answers += "granted" }
            override fun onDenied(permission: String) { answers += "denied $permission" }
        })
        val granted = PackageManager.PERMISSION_GRANTED
        // The first result denies "b", so the callback reports that permission. The second grants
        // both and calls onGranted, giving ["denied b", "granted"]. Both results go to the
        // activity last started through controllers.
        requester.onRequestPermissionsResult(controllers.last().get(), 1, arrayOf("a", "b"), intArrayOf(granted, PackageManager.PERMISSION_DENIED))
        requester.onRequestPermissionsResult(controllers.last().get(), 1, arrayOf("a", "b"), intArrayOf(granted, granted))
        assertEquals(listOf("denied b", "granted"), answers)
    }

    @Test
    fun taskFactoryMakesEachNamedTaskAndADefaultForOthers() {
        assertTrue(TaskFactory.createTask(UiInitTask.taskId) is UiInitTask)
        // No task is made for "9", so the factory returns a DefaultTask instead of failing.
        assertTrue(TaskFactory.createTask("9") is DefaultTask)
    }

    @Test
    fun storeKeepsValuesAndRequestsReachTheServer() {
        // Writing false and then reading with a default of true shows the store returns the kept
        // value, not the default.
        mmkv.putBoolean("app_is_first_open", false)
        assertEquals(false, mmkv.getBoolean("app_is_first_open", true))
        launchMain()
        // Each request is a pair whose first element is the path; the first path recorded after
        // the main screen launches must be the config call.
        assertTrue(server.requests.first().first == "api/app/getConfig")
    }
}
