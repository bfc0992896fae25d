// Stand-in for the anchors start-up graph (com.effective.android.anchors), which no registry here serves.
package com.effective.android.anchors.task

/** One start-up task: [id] names it; [isAsyncTask] tasks run off the main thread. */
abstract class Task(val id: String, val isAsyncTask: Boolean) {
    /** The task's work; [name] is its id. */
    abstract fun run(name: String)
}

/** Makes the task for a name. */
interface TaskCreator {
    fun createTask(taskName: String): Task
}
