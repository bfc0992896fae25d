package app.startup

import com.effective.android.anchors.m_2

/**
 * The id "3" must equal taskId, and s is empty, so this task does no work.
 */
class ThirdTask : m_2("3", true) {
    override fun s(name: String) {
    }

    companion object {
        const val taskId = "3"
    }
}
