// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.coroutines

/** A request (or a chain of them) that gives its value when awaited. */
fun interface Await<T> {
    suspend fun await(): T
}
