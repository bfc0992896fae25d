// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.parse

import okhttp3.Response

/** Turns a response into the value a request gives back. */
fun interface Parser<T> {
    fun onParse(response: Response): T
}
