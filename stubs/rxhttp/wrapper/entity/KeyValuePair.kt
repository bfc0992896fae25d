// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.entity

class KeyValuePair(val key: String, val value: Any?)
