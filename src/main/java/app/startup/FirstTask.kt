package app.startup

import com.effective.android.anchors.task.Task

/**
 * Its run is empty, so this task does no work.
 */
class FirstTask : Task(taskId, true) {
    override fun run(name: String) {
    }

    companion object {
        const val taskId = "1"
    }
}
