package app.startup

import com.effective.android.anchors.task.Task

/**
 * The id "3" must equal taskId, and run is empty, so this task does no work.
 */
class ThirdTask : Task("3", true) {
    override fun run(name: String) {
    }

    companion object {
        const val taskId = "3"
    }
}
