// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.entity

/** How far a transfer is: [progress] in percent, and the bytes done out of the total (-1 if unknown). */
data class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
