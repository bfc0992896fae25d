/*
 * Adds a sign query parameter to a POST form, computed by ZJEncrypt.ZJ_sign over the request
 * headers and uppercased with Locale.ROOT; the headers and form fields are sent unchanged.
 */
package param

import android.text.TextUtils

import com.daldero.library.net.encrypt.ZJEncrypt

import java.util.Locale

import okhttp3.RequestBody

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import rxhttp.wrapper.param.FormParam

@Param(methodName = "postSignForm")
class SignedFormRequest(url: String) : FormParam(url, Method.POST) {

    override fun getRequestBody(): RequestBody {
        val builder = StringBuilder()
        // i stays 1 until the first pair is written, so & goes only between pairs: headers a=1,
        // model=m, b empty and c=3 give a=1&c=3.
        var i = 1
        for (key in headers.names()) {
            if (key != "model" && key != "imsi" && key != "zuid") {
                val value = headers.get(key)
                if (!TextUtils.isEmpty(value)) {
                    if (i != 1) {
                        builder.append("&")
                    }
                    i = 0
                    builder.append(key)
                        .append("=")
                        .append(value)
                }
            }
        }
        val sign = ZJEncrypt.ZJ_sign(com.blankj.utilcode.util.Utils.getApp(),builder.toString())
        addQuery("sign", sign.uppercase(Locale.ROOT))
        return super.getRequestBody()
    }
}
