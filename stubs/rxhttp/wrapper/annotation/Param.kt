// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.annotation

/** Marks a request class; RxHttp offers a factory for it under [methodName]. */
@Target(AnnotationTarget.CLASS)
annotation class Param(val methodName: String)
