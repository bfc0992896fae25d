package app.startup

import com.effective.android.anchors.task.Task

/**
 * TaskFactory returns this for any unknown name, and run does nothing.
 */
class DefaultTask : Task(taskId, true) {
    override fun run(name: String) {
    }

    companion object {
        const val taskId = "0"
    }
}
