package cn.solvevo.office.app.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ext.defaultCategory
import app.network.RxHttpManager
import app.startup.FirstTask
import app.startup.TaskFactory
import app.startup.ThirdTask
import app.startup.ToastConfigTask
import app.startup.UiInitTask
import cn.solvevo.office.ui.viewmodel.event.AppViewModel
import cn.solvevo.office.ui.viewmodel.event.EventViewModel
import com.blankj.utilcode.util.Utils
import com.daldero.library.login.api.LoginManagerHolder
import com.effective.android.anchors.AnchorsManager
import com.tencent.mmkv.MMKV
import me.hgj.mvvmhelper.base.appContext

/**
 * The application: holds the app-wide view models and, at start, sets up the key-value store, the
 * network, the start-up tasks and the login and analytics SDKs (which only start once the user has
 * agreed to the privacy terms, see SplashActivity).
 */
class BaseApp : Application(), ViewModelStoreOwner {

    /**
     * The application owns this store, so view models from it live as long as the process.
     */
    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    /**
     * Lazy, so it is built on first use, after the application exists.
     */
    val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, since code such as importDir reads BaseApp.instance.
        instance = this
        appContext = this
        Utils.init(this)
        // Must come before any read of OfficeMMKV, which is stored in MMKV.
        MMKV.initialize(this)
        RxHttpManager.init()
        // Starts the start-up tasks with these ids; TaskFactory builds them.
        AnchorsManager.start(TaskFactory, FirstTask.taskId, UiInitTask.taskId, ThirdTask.taskId, ToastConfigTask.taskId)
        LoginManagerHolder.getInstance()
            .setContext(this)
            .setDebug(false)
            .setUmConfig(UM_APP_KEY, defaultCategory(), null)
            .setWxConfig(WX_APP_ID, WX_APP_KEY, "$packageName.fileprovider")
            .initLog()
    }

    companion object {
        /**
         * Set in onCreate. Reading it before then throws.
         */
        lateinit var instance: BaseApp
            private set

        private const val UM_APP_KEY = "YOUR_UM_APP_KEY"
        private const val WX_APP_ID = "YOUR_WX_APP_ID"
        private const val WX_APP_KEY = "YOUR_WX_APP_KEY"
    }
}

/** The app-wide view model: config, user and the VIP check; one per application. */
val appViewModel: AppViewModel
    get() = BaseApp.instance.appViewModelProvider[AppViewModel::class.java]

/** The app-wide events between screens; one per application. */
val eventViewModel: EventViewModel
    get() = BaseApp.instance.appViewModelProvider[EventViewModel::class.java]
