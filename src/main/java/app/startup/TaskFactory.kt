package app.startup

import com.effective.android.anchors.m_2
import com.effective.android.anchors.n_2

object TaskFactory : n_2 {

    /**
     * Any name that matches no case, including "0", gets a DefaultTask, so this never returns
     * null.
     */
    override fun a(taskName: String): m_2 {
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
