/*
 * Logs the current user out and then signs in again by user token, so the app ends up holding a
 * fresh session. The logout sends isCloseAccount as 1 for USER_LOGOFF and 0 otherwise, and then
 * blanks the sessionid header. The token login sends an empty body, and its sessionid replaces the
 * header before the config is fetched. The caller's status is put into the bus event and the
 * result, so one method serves both logging out and closing the account.
 */
package com.daldero.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.network.RxHttpManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.module.user.data.LoginEventData
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.data.LoginUserModel
import kotlinx.coroutines.delay
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import me.hgj.mvvmhelper.ext.toJsonStr
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

class UserInfoViewModel : BaseViewModel() {

    /**
     * For example, USER_LOGOFF sends isCloseAccount 1, while any other status sends 0. Either way
     * the same status comes back in the event and the result.
     */
    fun setUserLogout(loginStatus: LoginStatus): MutableLiveData<LoginStatus>? {
        //先登出，然后查询一次新的登录狀态
        val isCloseAccount = if (loginStatus == LoginStatus.USER_LOGOFF) 1 else 0

        return rxHttpRequestCallBack<LoginStatus> {
            loadingType = 3
            requestCode = "api/user/logout"
            // Each request awaits the previous one, so they run strictly in order. A failure at
            // any step skips the rest, including the event. The result is set with postValue after
            // a 200 ms delay, whereas the WeChat login sets value directly with no delay.
            onRequest = {
                //登出
                val jsonStr = mapOf("isCloseAccount" to isCloseAccount).toJsonStr()
                RxHttp.postEncryptJson("api/user/logout").addAll(jsonStr)
                    .toAwaitResponse<String>().await()
                RxHttpManager.addHeader("sessionid", "")
                //重新登录
                val map = mutableMapOf<String, Any>()
                val loginData = RxHttp.postEncryptJson("api/user/loginByUserToken").addAll(map)
                    .toAwaitResponse<String>().await()
                val userModel = gson.fromJson(loginData, LoginUserModel::class.java)
                RxHttpManager.addHeader("sessionid", userModel.sessionid)
                val config = RxHttp.postEncryptJson("api/app/getConfig")
                    .toAwaitResponse<String>().await()
                LiveEventBus.get("LoginEventData", LoginEventData::class.java)
                    .post(LoginEventData(loginStatus.value, loginData, config))
                delay(200)
                resultLiveData?.postValue(loginStatus)
            }
        }
    }

}
