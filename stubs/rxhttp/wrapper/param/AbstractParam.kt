// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.entity.KeyValuePair

/** One request: where it goes (with its query fields), how, with which headers and body. */
abstract class AbstractParam(url: String, val method: Method) {
    /** The address; one without a scheme is taken relative to the domain set in [RxHttpPlugins]. */
    var url: String = url
        private set
    private val headersBuilder = Headers.Builder()
    private val queryParams = mutableListOf<KeyValuePair>()

    val headers: Headers
        get() = headersBuilder.build()

    fun setHeader(key: String, value: String) = apply { headersBuilder.set(key, value) }

    fun removeAllHeader(key: String) = apply { headersBuilder.removeAll(key) }

    open fun getRequestBody(): RequestBody? = null

    fun addQuery(key: String, value: Any?) = apply { queryParams += KeyValuePair(key, value) }

    /** The address without its query fields. */
    fun getSimpleUrl(): String = url

    /** The query fields as they go after the "?", encoded; empty without any. */
    fun getQueryString(): String = withQuery(HttpUrl.Builder().scheme("http").host("localhost")).encodedQuery.orEmpty()

    open fun getHttpUrl(): HttpUrl = withQuery(url.toHttpUrl().newBuilder())

    private fun withQuery(builder: HttpUrl.Builder): HttpUrl =
        builder.apply { queryParams.forEach { addQueryParameter(it.key, it.value?.toString()) } }.build()

    /**
     * Resolves the address, lets the plugins add their common headers, then builds the request;
     * the body is built before the headers are read, so a body may take headers into itself.
     */
    fun buildRequest(wrapBody: (RequestBody) -> RequestBody = { it }): Request {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = RxHttpPlugins.domain.trimEnd('/') + "/" + url.trimStart('/')
        }
        RxHttpPlugins.onParamAssembly?.invoke(this)
        val body = getRequestBody()?.let(wrapBody)
        return Request.Builder().url(getHttpUrl()).method(method.name, body).headers(headers).build()
    }
}
