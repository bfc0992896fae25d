// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.param

/**
 * Only GET and POST here; RxHttp's own Method also has HEAD, PUT, PATCH and DELETE.
 */
enum class Method { GET, POST }
