package param

import com.daldero.library.net.encrypt.ZJEncrypt

import java.util.HashMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import rxhttp.wrapper.param.JsonArrayParam

@Param(methodName = "postEncryptJsonArray")
class EncryptedJsonArrayRequest(url: String) : JsonArrayParam(url, Method.POST) {
    /**
     * 你的JsonArray连接方式
     */
    private var mediaType = "application/json; charset=utf-8".toMediaType()

    override fun getRequestBody(): RequestBody {
        return buildBody().toRequestBody(mediaType)
    }

    /**
     * The output is JSON with only encryptData and encryptVersion; the encrypted part holds the
     * headers map and the array under "data".
     */
    private fun buildBody(): ByteArray {
        val paramMap = HashMap<String, String>()
        // paramMap is filled but never read afterwards.
        paramMap[""] = ""
        val secondMap = HashMap<String, Any>()
        secondMap["headers"] = headersMap()
        if (getBodyParam() != null) {
            secondMap["data"] = getBodyParam()!!
        }
        val thirdMap = HashMap<String, Any>()
        val thirdParamsJson = ZJEncrypt.ZJ_encode(com.blankj.utilcode.util.Utils.getApp(), rxhttp.wrapper.utils.GsonUtil.toJson(secondMap))
        thirdMap["encryptData"] = thirdParamsJson
        thirdMap["encryptVersion"] = "AE86_3C8_5"
        secondMap.clear()
        // Serialized as UTF-8 to match the declared mediaType.
        return rxhttp.wrapper.utils.GsonUtil.toJson(thirdMap).toByteArray(Charsets.UTF_8)
    }

    /**
     * Copies each non-null header into the map and calls removeAllHeader(key) for every header, whatever its
     * value.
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
