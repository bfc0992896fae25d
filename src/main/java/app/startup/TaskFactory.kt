/*
 * Maps a task name to a new task by matching each task class's taskId string; an unrecognized name
 * yields a DefaultTask, so every name gets a Task.
 */
package app.startup

import com.effective.android.anchors.task.Task
import com.effective.android.anchors.task.TaskCreator

object TaskFactory : TaskCreator {

    override fun createTask(taskName: String): Task {
        return when (taskName) {
            FirstTask.taskId -> {
                FirstTask()
            }
            UiInitTask.taskId -> {
                UiInitTask()
            }
            ThirdTask.taskId -> {
                ThirdTask()
            }
            ToastConfigTask.taskId -> {
                ToastConfigTask()
            }
            else -> {
                DefaultTask()
            }
        }
    }

}
