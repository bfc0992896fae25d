// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.ext

import android.os.SystemClock
import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun visibleViews(vararg views: View?) {
    views.forEach { it?.visible() }
}

fun goneViews(vararg views: View?) {
    views.forEach { it?.gone() }
}

/** A click listener that ignores a second click on the same view within [interval] ms. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // Kept per view here; the kit's is shared across views.
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.uptimeMillis()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            action(it)
        }
    }
}

fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    views.forEach { it?.clickNoRepeat(interval, onClick) }
}
