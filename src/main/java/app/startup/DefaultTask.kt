package app.startup

import com.effective.android.anchors.m_2

/**
 * TaskFactory returns this for any unknown name, and s does nothing.
 */
class DefaultTask : m_2("0", true) {
    override fun s(name: String) {
    }

    companion object {
        const val taskId = "0"
    }
}
