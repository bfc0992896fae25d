/*
 * Replaces a JSON POST body with a two-field envelope. buildBody merges the headers, which
 * headersMap also removes from the request, with the body parameters, passes that JSON through
 * ZJEncrypt.ZJ_encode, and sends only encryptData and encryptVersion as UTF-8 JSON.
 */
package param

import com.daldero.library.net.encrypt.ZJEncrypt

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import rxhttp.wrapper.param.JsonParam

/**
 * 加密Json
 */
@Param(methodName = "postEncryptJson")
class EncryptedJsonRequest(url: String) : JsonParam(url, Method.POST) {
    /**
     * 你的Json连接方式
     */
    private var mediaType = "application/json; charset=utf-8".toMediaType()

    override fun getRequestBody(): RequestBody {
        return buildBody().toRequestBody(mediaType)
    }

    private fun buildBody(): ByteArray {
        val paramsMap = HashMap<String, Any>()
        paramsMap["headers"] = headersMap()
        // putAll runs after the headers are stored, so a body key named headers replaces them; a
        // null body leaves only the headers in the map.
        getBodyParam()?.let { paramsMap.putAll(it) }
        val oversea = HashMap<String, Any>()
        oversea["encryptData"] = ZJEncrypt.ZJ_encode(com.blankj.utilcode.util.Utils.getApp(), rxhttp.wrapper.utils.GsonUtil.toJson(paramsMap))
        oversea["encryptVersion"] = "AE86_3C8_5"
        paramsMap.clear()
        // Encoded as UTF-8 to match the charset declared in mediaType.
        return rxhttp.wrapper.utils.GsonUtil.toJson(oversea).toByteArray(Charsets.UTF_8)
    }

    /**
     * removeAllHeader(key) is called for every header, whether or not its value is null, after the value is
     * copied into the map.
     */
    private fun headersMap(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headerMap[key] = value
            }
            removeAllHeader(key)
        }
        return headerMap
    }
}
