package app.startup

import com.effective.android.anchors.task.Task

/**
 * The id "1" must equal taskId, and run is empty, so this task does no work.
 */
class FirstTask : Task("1", true) {
    override fun run(name: String) {
    }

    companion object {
        const val taskId = "1"
    }
}
