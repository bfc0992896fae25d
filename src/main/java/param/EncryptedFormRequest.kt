package param

import com.daldero.library.net.encrypt.ZJEncrypt

import java.util.HashMap

import okhttp3.RequestBody

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import xg.g

/**
 * 加密表单提交
 */
@Param(methodName = "postEncryptForm")
class EncryptedFormRequest(url: String) : g(url, Method.POST) {
    /**
     * The headers and the form fields are packed together into one encrypted "encryptData" field,
     * with "encryptVersion" sent alongside.
     */
    override fun P(): RequestBody {
        val paramsMap = HashMap<String, Any>()
        val headersMap = headersMap()
        paramsMap["headers"] = headersMap
        L0()?.forEach { paramsMap[it.f()] = it.g() as Any }
        Z("encryptData", ZJEncrypt.ZJ_encode(com.blankj.utilcode.util.a.P(), rxhttp.wrapper.utils.b.q(paramsMap)))
        paramsMap.clear()
        Z("encryptVersion", "AE86_3C8_5")
        return super.P()
    }

    /**
     * Q(key) is called for every header, including ones with a null value, after its value is
     * copied into the map.
     */
    private fun headersMap(): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        for (key in headers.names()) {
            val value = headers[key]
            if (value != null) {
                headerMap[key] = value
            }
            Q(key)
        }
        return headerMap
    }
}
