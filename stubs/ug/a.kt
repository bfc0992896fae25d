// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package ug

/** A request (or a chain of them) that gives its value when awaited. */
fun interface a<T> {
    suspend fun await(): T
}
