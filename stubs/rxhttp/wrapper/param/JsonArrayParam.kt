// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.param

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.utils.GsonUtil

/** A request whose body is one JSON array. */
open class JsonArrayParam(url: String, method: Method) : AbstractParam(url, method) {
    private var bodyParams: MutableList<Any>? = null

    fun addAll(list: List<Any>?) = apply { (bodyParams ?: ArrayList<Any>().also { bodyParams = it }).addAll(list.orEmpty()) }

    fun getBodyParam(): List<Any>? = bodyParams

    override fun getRequestBody(): RequestBody =
        GsonUtil.toJson(bodyParams ?: emptyList<Any>())
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}
