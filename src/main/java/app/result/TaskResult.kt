/*
 * Models a task's state as sealed cases, so an exhaustive when must handle Empty, Success, Error
 * and Progress; the factories return the base type.
 */
package app.result

/**
 * 描述：任务的运行状态。
 */
sealed class TaskResult {

    object Empty: TaskResult()
    data class Success(val filePath:String) : TaskResult()
    data class Error(val errorMsg:String) : TaskResult()
    data class Progress(val soFarBytes: Int,val totalBytes: Int) : TaskResult()

    companion object {

        fun empty(): TaskResult = Empty
        fun progress(soFarBytes: Int, totalBytes: Int): TaskResult = Progress(soFarBytes,totalBytes)
        fun success(filePath: String): TaskResult = Success(filePath)
        fun error(errorMsg: String): TaskResult = Error(errorMsg)

    }
}
