package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import bus.LiveDataBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.d
import me.hgj.mvvmhelper.ext.q
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import app.network.RxHttpManager
import parser.ResponseParser
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class LoginMobileViewModel : BaseViewModel() {

    @OptIn(ExperimentalStdlibApi::class)
    fun getLoginMobileCode(phoneStr: String, code: String): MutableLiveData<LoginStatus>? {
        // Captured once so the same status value is both sent on the bus and set on the returned
        // LiveData.
        val phoneLogin = LoginStatus.PHONE_LOGIN
        return rxHttpRequestCallBack<LoginStatus> {
            m(3)
            l("登录中...")
            q("api/user/loginByMobile")

            o {
                val jsonStr = q(
                    mapOf(
                        Pair("mobile", phoneStr), Pair("verifyCode", code)
                    )
                )
                val json =
                    RxHttp.postEncryptJson("api/user/loginByMobile").addAll(jsonStr)
                        .toAwait(ResponseParser<String>(typeOf<String>().javaType)).await()
                // The session id from the login response is added as a header before the config
                // request, so that request is sent with the new session.
                val data = d().l(json, LoginUserModel::class.java)

                RxHttpManager.instance.addHeader("sessionid", data.sessionid)

                val config = RxHttp.postEncryptJson("api/app/getConfig")
                    .toAwait(ResponseParser<String>(typeOf<String>().javaType)).await()

                // The raw login JSON and config are broadcast so other screens can react to the
                // login, not only the caller of this method.
                LiveDataBus.get("LoginEventData", LoginEventData::class.java).postValue(
                    LoginEventData(
                        phoneLogin.value,
                        json,
                        config
                    )
                )

                // Set only after every request above succeeds; an exception from any await skips
                // both the broadcast and this value.
                a()?.value = phoneLogin
            }
        }
    }


    @OptIn(ExperimentalStdlibApi::class)
    fun getSmsCode(phoneStr: String): MutableLiveData<String>? {
        return rxHttpRequestCallBack<String> {
            m(3)
            l("获取验证码...")
            q("api/user/getVerifyCode")

            o {
                val jsonStr = q(mapOf(Pair("mobile", phoneStr)))
                // The response body is not used; an empty string only signals to the caller that
                // the code was requested.
                val json = RxHttp.postEncryptJson("api/user/getVerifyCode").addAll(jsonStr)
                    .toAwait(ResponseParser<String>(typeOf<String>().javaType)).await()
                a()?.postValue("")
            }
        }
    }

}
