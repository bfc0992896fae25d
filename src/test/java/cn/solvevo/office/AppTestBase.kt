package cn.solvevo.office

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.OfficeApi
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.ui.activity.MainActivity
import cn.solvevo.office.ui.activity.SplashActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import officeserver.OfficeServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app in Robolectric against the backend stand-in, started on a free loopback port before
 * the application starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    /** Runs the main thread and lets time pass until [condition] holds; the app's requests run meanwhile. */
    fun waitUntil(timeoutMillis: Long = 30_000, stepMillis: Long = 250, condition: () -> Boolean) {
        // Uses the wall clock, because the looper's clock only moves when the test moves it.
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Queued work runs before each check, so a condition that already holds returns
            // without waiting.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time; requests: " + server.requests.takeLast(6).map { it.first } }
            // A short real sleep gives the request threads time to run; then the looper's clock
            // moves one step.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        }
    }

    /** The row at [position], after laying the list out. */
    fun RecyclerView.row(position: Int): View {
        // Measuring with 0 leaves the size unconstrained, and the 4000-pixel-tall layout keeps
        // rows far down the list in place. A row below that has no holder, and the !! throws.
        measure(0, 0)
        layout(0, 0, 480, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Lets a second pass; a button ignores a second tap within half a second. */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Whether a toast with [text] has shown. */
    @Suppress("DEPRECATION")
    fun toasted(text: String): Boolean = ShadowToast.showedToast(text) ||
        shadowOf(RuntimeEnvironment.getApplication()).shownToasts.any { toast -> toast.view?.let(::textOf) == text }

    /**
     * Texts of all nested TextViews in order, joined with no separator.
     */
    fun textOf(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { textOf(view.getChildAt(it)) }
        else -> ""
    }

    val controllers = mutableListOf<ActivityController<*>>()

    /** Starts [T] with [intent] and brings it up; it is destroyed after the test. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup()

    inline fun <reified T : Activity> launch(intent: Intent? = null) = launch(T::class.java, intent)

    /** The activity that [from] (or the app) started last, brought up. */
    inline fun <reified T : Activity> started(from: Activity): ActivityController<T> {
        // Falls back to the application's queue for starts that did not go through the activity.
        // Either way, the intent is taken off the queue.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(intent.component?.className == T::class.java.name) { "started $intent" }
        // The previous screen, if it finished itself, is destroyed here.
        return launch<T>(intent).also { destroyFinished() }
    }

    /** Destroys the screens that finished, as Android would. */
    fun destroyFinished() {
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
    }

    /** Activities observe app-wide live data; destroying them keeps one test's screens out of the next. */
    @After
    fun destroyActivities() {
        // Newest first, as a back stack unwinds; a failing teardown does not stop the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        shadowOf(Looper.getMainLooper()).idle()
        // FileProvider keeps each authority's folders for the process; the next test has other folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Launches the app as a user who agreed before: guest config, then the main screen. */
    fun launchMain(): ActivityController<MainActivity> {
        // Skips the first-run popup.
        mmkv.putBoolean("app_is_first_open", false)
        val splash = launch<SplashActivity>().get()
        // Waits for both: the config has arrived and the splash has asked to start the next
        // screen.
        waitUntil { appViewModel.appConfig.value != null && shadowOf(splash).peekNextStartedActivity() != null }
        return started(splash)
    }

    /** Pays for a membership: the app orders it, the test marks it paid, the app reloads its config. */
    fun payForVip() = runBlocking {
        val order = OfficeApi.createOrder(mapOf("payPriceId" to 1, "payWayId" to 1)).await()
        server.markOrderPaid(order.orderNo)
        // Setting the config here is what lets its observers see the new membership.
        appViewModel.appConfig.value = OfficeApi.getAppConfig().await()
    }

    companion object {
        lateinit var server: OfficeServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OfficeServer().start()
            // Must be set before the application starts. NetSettings reads this system property
            // before its file, and Robolectric starts the application for each test, after this
            // runs.
            System.setProperty("office.server.url", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
