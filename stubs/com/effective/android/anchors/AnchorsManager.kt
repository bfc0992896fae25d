// Stand-in for the anchors start-up graph (com.effective.android.anchors), which no registry here serves.
package com.effective.android.anchors

import com.effective.android.anchors.task.TaskCreator

/** Runs start-up tasks in the given order and returns once all of them have finished. */
object AnchorsManager {
    fun start(creator: TaskCreator, vararg taskNames: String) {
        val background = mutableListOf<Thread>()
        var failure: Throwable? = null
        for (name in taskNames) {
            val task = creator.createTask(name)
            if (task.isAsyncTask) {
                background += Thread({ runCatching { task.run(task.id) }.onFailure { failure = it } }, "anchors-$name")
                    .also { it.start() }
            } else {
                task.run(task.id)
            }
        }
        background.forEach { it.join() }
        failure?.let { throw it }
    }
}
