package app.startup

import android.view.Gravity
import com.effective.android.anchors.task.Task
import com.hjq.toast.Toaster
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.dp2px

/**
 * This is the only task here that passes false as the second Task argument.
 */
class ToastConfigTask : Task(taskId, false) {
    override fun run(name: String) {
        Toaster.init(appContext)
        Toaster.setGravity(Gravity.BOTTOM, 0, 100.dp2px())
    }

    companion object {
        const val taskId = "4"
    }
}
