// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
// RxHttp's own build makes these factories from the @Param classes of param/.
package rxhttp.wrapper.param

import okhttp3.Call
import okhttp3.RequestBody
import param.EncryptedFormRequest
import param.EncryptedJsonRequest
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.entity.UpFile

/** A request being built; the extensions in package rxhttp send it. */
open class RxHttp<P : AbstractParam>(val param: P) {

    fun newCall(wrapBody: (RequestBody) -> RequestBody = { it }): Call =
        RxHttpPlugins.client.newCall(param.buildRequest(wrapBody))

    companion object {
        @JvmStatic
        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url, Method.GET))

        @JvmStatic
        fun postEncryptJson(url: String) = RxHttpJsonParam(EncryptedJsonRequest(url))

        @JvmStatic
        fun postEncryptForm(url: String) = RxHttpFormParam(EncryptedFormRequest(url))
    }
}

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam>(param)

class RxHttpJsonParam(param: JsonParam) : RxHttp<JsonParam>(param) {
    fun add(key: String, value: Any) = apply { param.add(key, value) }

    fun addAll(map: Map<String, Any>) = apply { param.addAll(map) }

    fun addAll(jsonObject: String) = apply { param.addAll(jsonObject) }
}

class RxHttpFormParam(param: FormParam) : RxHttp<FormParam>(param) {
    fun add(key: String, value: Any?) = apply { param.add(key, value) }

    fun addFile(key: String, path: String) = apply { param.addFile(key, path) }

    fun addFiles(files: List<UpFile>) = apply { param.addFiles(files) }
}
