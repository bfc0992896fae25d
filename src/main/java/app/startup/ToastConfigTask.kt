package app.startup

import android.view.Gravity
import com.effective.android.anchors.m_2
import i6.k_2
import me.hgj.mvvmhelper.base.a

/**
 * This is the only task here that passes false as the second m_2 argument.
 */
class ToastConfigTask() : m_2("4", false) {
    override fun s(name: String) {
        k_2.h(a())
        k_2.n(Gravity.BOTTOM, 0, y9.a.f(100))
    }

    companion object {
        const val taskId = "4"
    }
}
