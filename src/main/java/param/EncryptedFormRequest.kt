/*
 * Rewrites a POST form so that its headers and fields travel only inside one ZJEncrypt.ZJ_encode
 * string. getRequestBody gathers the headers, which headersMap also strips from the request, and
 * the body fields into one map, empties the form, then adds only encryptData and encryptVersion
 * before the parent encodes the form.
 */
package param

import com.daldero.library.net.encrypt.ZJEncrypt

import java.util.HashMap

import okhttp3.RequestBody

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import rxhttp.wrapper.param.FormParam

/**
 * 加密表单提交
 */
@Param(methodName = "postEncryptForm")
class EncryptedFormRequest(url: String) : FormParam(url, Method.POST) {
    override fun getRequestBody(): RequestBody {
        val paramsMap = HashMap<String, Any>()
        val headersMap = headersMap()
        paramsMap["headers"] = headersMap
        // Fields are copied after headers, so a field named headers replaces the copied headers; a
        // null field value makes the cast to Any throw.
        getBodyParam()?.forEach { paramsMap[it.key] = it.value as Any }
        removeAllBody()
        add("encryptData", ZJEncrypt.ZJ_encode(com.blankj.utilcode.util.Utils.getApp(), rxhttp.wrapper.utils.GsonUtil.toJson(paramsMap)))
        paramsMap.clear()
        add("encryptVersion", "AE86_3C8_5")
        return super.getRequestBody()
    }

    /**
     * removeAllHeader(key) is called for every header, including ones with a null value, after its value is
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
