/*
 * Runs mobile-number login and verification-code requests as encrypted JSON POSTs, each inside an
 * rxHttpRequestCallBack block that sets the loading type, message and request code. Login is a
 * chain: post the credentials, read the sessionid from the reply and add it as a header, fetch the
 * app config, broadcast a LoginEventData holding both raw replies on LiveEventBus, then emit
 * PHONE_LOGIN. The header is added before getConfig is requested, so that request carries the new
 * session. If any step throws, the steps after it do not run.
 */
package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.toJsonStr
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import app.network.RxHttpManager
import app.parser.ApiBaseBeanParser
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class LoginMobileViewModel : BaseViewModel() {

    /**
     * The opt-in covers typeOf().javaType, which builds the String type for ApiBaseBeanParser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loginByMobile(phoneStr: String, code: String): MutableLiveData<LoginStatus>? {
        // Its value is sent in the event, and the status itself is emitted once the chain
        // completes.
        val phoneLogin = LoginStatus.PHONE_LOGIN
        return rxHttpRequestCallBack<LoginStatus> {
            loadingType = 3
            loadingMessage = "登录中..."
            requestCode = "api/user/loginByMobile"

            onRequest = {
                val jsonStr = (
                    mapOf(
                        Pair("mobile", phoneStr), Pair("verifyCode", code)
                    )
                ).toJsonStr()
                val json =
                    RxHttp.postEncryptJson("api/user/loginByMobile").addAll(jsonStr)
                        .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType)).await()
                val data = gson.fromJson(json, LoginUserModel::class.java)

                RxHttpManager.addHeader("sessionid", data.sessionid)

                val config = RxHttp.postEncryptJson("api/app/getConfig")
                    .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType)).await()

                LiveEventBus.get("LoginEventData", LoginEventData::class.java).post(
                    LoginEventData(
                        phoneLogin.value,
                        json,
                        config
                    )
                )

                resultLiveData?.value = phoneLogin
            }
        }
    }


    /**
     * The verification-code call needs the same opt-in for its parser type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun getVerifyCode(phoneStr: String): MutableLiveData<String>? {
        return rxHttpRequestCallBack<String> {
            loadingType = 3
            loadingMessage = "获取验证码..."
            requestCode = "api/user/getVerifyCode"

            // The response body is unused; an empty string is posted only to signal completion,
            // via postValue, while login sets value directly.
            onRequest = {
                val jsonStr = mapOf(Pair("mobile", phoneStr)).toJsonStr()
                val json = RxHttp.postEncryptJson("api/user/getVerifyCode").addAll(jsonStr)
                    .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType)).await()
                resultLiveData?.postValue("")
            }
        }
    }

}
