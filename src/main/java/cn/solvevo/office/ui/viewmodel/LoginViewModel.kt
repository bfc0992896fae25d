/*
 * Keeps the login form's phone, password and show-password state as observable fields a layout can
 * bind to. It publishes the user info returned by the login call through loginData for the screen
 * to observe.
 */
package cn.solvevo.office.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.OfficeApi
import cn.solvevo.office.data.response.UserInfoData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.core.databinding.BooleanObservableField
import me.hgj.mvvmhelper.core.databinding.StringObservableField
import me.hgj.mvvmhelper.entity.LoadingType
import me.hgj.mvvmhelper.ext.rxHttpRequest

/** The demo login form: what it holds, and the login request (the server signs in by the session). */
class LoginViewModel : BaseViewModel() {
    val phone = StringObservableField()
    val password = StringObservableField()
    val isShowPwd = BooleanObservableField()
    val loginData = MutableLiveData<UserInfoData>()

    fun requestLogin(phone: String, password: String) {
        rxHttpRequest {
            loadingType = LoadingType.LOADING_CUSTOM
            requestCode = "api/user/loginByUserToken"
            onRequest = {
                loginData.value = OfficeApi.loginByToken().await()
            }
        }
    }
}
