// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.param

/** A request without a body. */
open class NoBodyParam(url: String, method: Method) : AbstractParam(url, method)
