// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package xg

import rxhttp.wrapper.param.AbstractParam
import rxhttp.wrapper.param.Method

/** A request without a body. */
open class p_2(url: String, method: Method) : AbstractParam(url, method)
