package cn.solvevo.office

import android.os.Looper
import java.time.Duration
import officeserver.OfficeServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app in Robolectric against the backend stand-in, started on a free loopback port before
 * the application starts.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    /** Runs the main thread and lets time pass until [condition] holds; the app's requests run meanwhile. */
    fun waitUntil(timeoutMillis: Long = 15_000, stepMillis: Long = 100, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        }
    }

    companion object {
        lateinit var server: OfficeServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = OfficeServer().start()
            System.setProperty("office.server.url", server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }
}
