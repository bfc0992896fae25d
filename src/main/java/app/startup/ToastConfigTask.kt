package app.startup

import android.view.Gravity
import com.effective.android.anchors.m_2
import i6.k_2
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.dp2px

/**
 * This is the only task here that passes false as the second m_2 argument.
 */
class ToastConfigTask() : m_2("4", false) {
    override fun s(name: String) {
        k_2.h(appContext)
        k_2.n(Gravity.BOTTOM, 0, 100.dp2px())
    }

    companion object {
        const val taskId = "4"
    }
}
