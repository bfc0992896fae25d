package app.startup

import com.effective.android.anchors.m_2

/**
 * The id "1" must equal taskId, and s is empty, so this task does no work.
 */
class FirstTask : m_2("1", true) {
    override fun s(name: String) {
    }

    companion object {
        const val taskId = "1"
    }
}
