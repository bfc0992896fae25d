/*
 * Exchanges a WeChat authorization code for a session and announces the login. The code is posted
 * to the login endpoint, and the returned user model's sessionid is installed as a shared request
 * header. The config request runs only after that header is set, so it is sent under the new
 * session. Both raw responses then go out on the "LoginEventData" bus, and only after that does
 * the result become WECHAT_LOGIN.
 */
package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.RxHttpManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.toJsonStr
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

class LoginWXViewModel : BaseViewModel()  {


    /**
     * The returned LiveData receives WECHAT_LOGIN only when every awaited request succeeds. A
     * thrown request stops the block, so no header, event or result follows it.
     */
    fun getLoginWxCode(code :String): MutableLiveData<LoginStatus>?  {
        // Captured once so the event and the result carry the same status.
        val wechatLogin = LoginStatus.WECHAT_LOGIN
        return rxHttpRequestCallBack<LoginStatus> {
            loadingType = 3
            loadingMessage = "登录中..."
            // Same path as the login request below.
            requestCode = "api/user/loginOrBindByWxCode"
            onRequest = {
                val jsonStr = mapOf("code" to code).toJsonStr()
                val loginData = RxHttp.postEncryptJson("api/user/loginOrBindByWxCode").addAll(jsonStr)
                    .toAwaitResponse<String>().await()
                val userModel = gson.fromJson(loginData, LoginUserModel::class.java)
                RxHttpManager.addHeader("sessionid", userModel.sessionid)
                val config = RxHttp.postEncryptJson("api/app/getConfig")
                    .toAwaitResponse<String>().await()
                LiveEventBus.get("LoginEventData", LoginEventData::class.java)
                    .post(LoginEventData(wechatLogin.value, loginData, config))
                resultLiveData?.value = wechatLogin
            }
        }
    }

}
