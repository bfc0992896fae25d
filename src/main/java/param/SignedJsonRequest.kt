/*
 * Posts the body parameters as plain UTF-8 JSON and adds an MD5 sign of the headers as a query
 * parameter; the class is marked deprecated.
 */
package param

import android.text.TextUtils

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import com.blankj.utilcode.util.EncryptUtils

import rxhttp.wrapper.param.JsonParam

@kotlin.Deprecated("请不要使用postsignjson")
@Param(methodName = "postSignJsonParam")
class SignedJsonRequest(url: String) : JsonParam(url, Method.POST) {


    /**
     * 你的Json连接方式
     */
    private var mediaType = "application/json; charset=utf-8".toMediaType()

    override fun getRequestBody(): RequestBody {
        return buildBody().toRequestBody(mediaType)
    }

    /**
     * The sign covers the headers, without "model" and "imsi", with "&key=" appended, and goes in
     * the sign field; the body is the plain JSON of getBodyParam(), unencrypted.
     */
    private fun buildBody(): ByteArray {
        val builder1 = StringBuilder()
        var i = 1
        // Keys come from a HashMap, so pairs are joined in its iteration order rather than header
        // order, and null-valued headers are already dropped.
        for (key in headersMap().keys) {
            if (key != "model" && key != "imsi") {
                val value: String? = headers.get(key)
                if (!TextUtils.isEmpty(value)) {
                    if (i != 1) {
                        builder1.append("&")
                    }
                    i = 0
                    builder1.append(key)
                        .append("=")
                        .append(value)
                }
            }
        }
        if (!TextUtils.isEmpty(builder1)) {
        }
        // Headers a=1 and t=2, if iterated in that order, hash a=1&t=2&key=; with no usable
        // headers only &key= is hashed.
        addQuery("sign", EncryptUtils.encryptMD5ToString("$builder1&key="))
        return rxhttp.wrapper.utils.GsonUtil.toJson(getBodyParam()).toByteArray(Charsets.UTF_8)
    }

    /**
     * Unlike the encrypted requests, this copy leaves the headers on the request.
     */
    private fun headersMap(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headerMap[key] = value
            }
        }
        return headerMap
    }
}
