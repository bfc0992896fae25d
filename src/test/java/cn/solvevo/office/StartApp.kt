package cn.solvevo.office

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.solvevo.office.ui.activity.MainActivity
import java.io.File
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see README): launches the app from its launcher activity, as Android does,
 * against the backend stand-in, and lets its own flow run to the main screen. For each screen it
 * reaches it prints the activity and the texts shown, and saves a picture under target/screens/.
 * The only step it takes for the user is agreeing to the first-run terms.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTestBase() {
    /**
     * Emptied whenever an instance is made, so a run keeps only its own pictures.
     */
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("backend stand-in (stubs/officeserver/OfficeServer.kt) at ${server.baseUrl}")
        // The launcher intent picks the first activity, so a new launcher in the manifest is
        // followed.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = launch(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).get()
        show(splash.javaClass.simpleName, splash.window.decorView)

        // Null when no dialog has shown; then nothing is clicked.
        val popup: Dialog? = ShadowDialog.getLatestDialog()
        if (popup != null) {
            show(splash.javaClass.simpleName + " (first-run popup)", popup.window!!.decorView)
            println("agreeing to the terms, as the user would")
            popup.findViewById<View>(R.id.tv_confirm).performClick()
        }
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val main = started<MainActivity>(splash).get()
        waitUntil { textOf(main.window.decorView).isNotEmpty() }
        show(main.javaClass.simpleName + " (Home page)", main.window.decorView)
    }

    private fun show(name: String, view: View) {
        // Pending layout and drawing finish before any text is read or drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        println("== screen: $name")
        texts(view).forEach { println("   $it") }
        // At least 1×1, because createBitmap throws on a zero size.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply { drawColor(Color.WHITE); view.draw(this) }
        // Numbered in the order taken, and only the name's first word is used: the second picture,
        // "MainActivity (Home page)", becomes "02-MainActivity.png".
        val file = File(screens, "%02d-%s.png".format(++count, name.substringBefore(' ')))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.path}")
    }

    /** The texts on screen: shown, and inside the window (not on a page scrolled away). */
    private fun texts(view: View): List<String> = when {
        // A hidden view, or one outside the window, gives nothing, and neither do its children.
        !view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
