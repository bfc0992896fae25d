// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import rxhttp.wrapper.entity.KeyValuePair
import rxhttp.wrapper.entity.UpFile

/** A form request; with files it goes out as multipart. */
open class FormParam(url: String, method: Method) : AbstractParam(url, method) {
    private val bodyParams = mutableListOf<KeyValuePair>()
    private val files = mutableListOf<UpFile>()

    fun add(key: String, value: Any?) = apply { bodyParams += KeyValuePair(key, value) }

    fun addFile(key: String, path: String) = apply { files += UpFile(key, path) }

    fun addFiles(upFiles: List<UpFile>) = apply { files += upFiles }

    fun getBodyParam(): List<KeyValuePair>? = bodyParams

    fun removeAllBody() = apply { bodyParams.clear() }

    override fun getRequestBody(): RequestBody {
        if (files.isEmpty()) {
            val form = FormBody.Builder()
            bodyParams.forEach { form.add(it.key, it.value.toString()) }
            return form.build()
        }
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        bodyParams.forEach { multipart.addFormDataPart(it.key, it.value.toString()) }
        files.forEach {
            multipart.addFormDataPart(it.key, it.file.name,
                it.file.asRequestBody("application/octet-stream".toMediaType()))
        }
        return multipart.build()
    }
}
