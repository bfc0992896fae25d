/*
 * Signs a GET request: header pairs other than model and imsi are joined as key=value with &,
 * signed by ZJEncrypt.ZJ_sign, and the uppercased sign is added as a query parameter before the
 * URL is built.
 */
package param

import android.text.TextUtils

import com.daldero.library.net.encrypt.ZJEncrypt

import java.util.Locale

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import rxhttp.wrapper.annotation.Param
import rxhttp.wrapper.param.Method

import rxhttp.wrapper.param.NoBodyParam

@Param(methodName = "getSignParam")
class SignedGetRequest(url: String) : NoBodyParam(url, Method.GET) {
    override fun getHttpUrl(): HttpUrl {
        val builder = StringBuilder()
        var i = 1
        for (key in headers.names()) {
            // Unlike SignedFormRequest, zuid is signed here; empty or missing values are skipped.
            if (key != "model" && key != "imsi") {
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
        TextUtils.isEmpty(builder)
        val sign = ZJEncrypt.ZJ_sign(com.blankj.utilcode.util.Utils.getApp(),builder.toString())
        addQuery("sign", sign.uppercase(Locale.ROOT))
        // addQuery runs first so the built URL can carry the sign; an empty query string yields
        // the bare URL.
        return if (getQueryString().isEmpty()) {
            getSimpleUrl().toHttpUrl()
        } else {
            "${getSimpleUrl()}?${getQueryString()}".toHttpUrl()
        }
    }

}
