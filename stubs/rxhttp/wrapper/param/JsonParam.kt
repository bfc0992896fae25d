// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.param

import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.utils.GsonUtil

/** A request whose body is one JSON object. */
open class JsonParam(url: String, method: Method) : AbstractParam(url, method) {
    private var bodyParams: MutableMap<String, Any>? = null

    fun add(key: String, value: Any) = apply {
        (bodyParams ?: LinkedHashMap<String, Any>().also { bodyParams = it })[key] = value
    }

    fun addAll(map: Map<String, Any>) = apply { map.forEach { (key, value) -> add(key, value) } }

    /** Adds each member of a JSON object given as text. */
    fun addAll(jsonObject: String) = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (key, value) ->
            add(key, if (value.isJsonPrimitive && value.asJsonPrimitive.isString) value.asString else value)
        }
    }

    fun getBodyParam(): Map<String, Any>? = bodyParams

    override fun getRequestBody(): RequestBody =
        GsonUtil.toJson(bodyParams ?: emptyMap<String, Any>())
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}
