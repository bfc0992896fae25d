// Stand-in for the anchors start-up graph (com.effective.android.anchors), which no registry here serves.
package com.effective.android.anchors

/** One start-up task: [id] names it; [isAsync] tasks run off the main thread. */
abstract class m_2(val id: String, val isAsync: Boolean) {
    /** The task's work; [name] is its id. */
    abstract fun s(name: String)
}

/** Makes the task for a name. */
interface n_2 {
    fun a(taskName: String): m_2
}

/** Runs start-up tasks in the given order and returns once all of them have finished. */
object AnchorsManager {
    fun start(creator: n_2, vararg taskNames: String) {
        val background = mutableListOf<Thread>()
        var failure: Throwable? = null
        for (name in taskNames) {
            val task = creator.a(name)
            if (task.isAsync) {
                background += Thread({ runCatching { task.s(task.id) }.onFailure { failure = it } }, "anchors-$name")
                    .also { it.start() }
            } else {
                task.s(task.id)
            }
        }
        background.forEach { it.join() }
        failure?.let { throw it }
    }
}
