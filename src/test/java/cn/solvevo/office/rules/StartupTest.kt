package cn.solvevo.office.rules

import app.startup.DefaultTask
import app.startup.TaskFactory
import app.startup.UiInitTask
import cn.solvevo.office.AppTestBase
import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.ui.activity.ListActivity
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import me.hgj.mvvmhelper.loadsir.callback.SuccessCallback
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** J23: what the application sets up when it starts. */
class StartupTest : AppTestBase() {

    @Test
    fun startUpTasksSetTheUiDefaults() {
        assertSame(RuntimeEnvironment.getApplication(), Utils.getApp())
        val refresh = launch<ListActivity>().get().findViewById<SmartRefreshLayout>(cn.solvevo.office.R.id.listSmartRefresh)
        assertTrue(refresh.refreshHeader is ClassicsHeader)
        assertTrue(refresh.refreshFooter is ClassicsFooter)
        assertEquals(3, LoadSir.default.callbacks.size)
        assertEquals(SuccessCallback::class.java, LoadSir.default.defaultCallback)
    }

    @Test
    fun taskFactoryMakesEachNamedTaskAndADefaultForOthers() {
        assertTrue(TaskFactory.a(UiInitTask.taskId) is UiInitTask)
        assertTrue(TaskFactory.a("9") is DefaultTask)
    }

    @Test
    fun storeKeepsValuesAndRequestsReachTheServer() {
        mmkv.putBoolean("app_is_first_open", false)
        assertEquals(false, mmkv.getBoolean("app_is_first_open", true))
        launchMain()
        assertTrue(server.requests.first().first == "api/app/getConfig")
    }
}
