/*
 * Drives the splash screen's startup requests: loading ad entries by key into adViews, and
 * fetching the app configuration. loadAppConfig first sets the oaid and sessionid headers from
 * OfficeMMKV, then fetches the config and stores it. A logged-in user is reused from storage,
 * while otherwise a guest session is obtained through loginByToken before appConfig is posted.
 * appViewModel and eventViewModel are shared app-wide, so these results reach other screens.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.base.eventViewModel
import cn.solvevo.office.app.util.AdManager
import cn.solvevo.office.app.util.OfficeMMKV
import cn.solvevo.office.data.response.ADViewData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.network.RxHttpManager
import app.api.OfficeApi
import rxhttp.async
import rxhttp.retry

class SplashViewModel : CommonViewModel() {

    val adViews = UnPeekLiveData.Builder<List<ADViewData>>().create()

    /**
     * 广告是否已显示
     */
    var adShown = false

    fun loadAdView(key: String) {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.getAdList(key).await()
                adViews.postValue(data)
            }
        }
    }

    /**
     * 加载应用配置
     */
    fun loadAppConfig() {
        rxHttpRequest {
            onRequest = request@{
                // 设置oaid header
                val appOaid = OfficeMMKV.getAppOaid()
                // Headers are added before the config request so it carries any stored identity,
                // and an empty oaid is skipped.
                if (appOaid.isNotEmpty()) {
                    RxHttpManager.addHeader("oaid", appOaid)
                }
                // 设置 sessionid header
                val sessionId = OfficeMMKV.getSessionId()
                if (sessionId != null) {
                    RxHttpManager.addHeader("sessionid", sessionId)
                }

                // Retries up to three times, one second apart, on failure; async(this) runs it in
                // the current scope and await suspends for the result.
                val data = OfficeApi.getAppConfig()
                    .retry(3, 1000)
                    .async(this)
                    .await()

                data.adConfig?.let {
                    // 设置广告配置
                    AdManager.setAdSwitches(it)
                }

                OfficeMMKV.setAppConfig(data)
                if (data.isUserLogin()) {
                    // 用户是登录的，直接设置用户信息
                    appViewModel.userInfo.value = OfficeMMKV.getAppUser2()
                    appViewModel.appConfig.postValue(data)
                    return@request
                }

                // 用户未登录, 拉取默认用户信息
                OfficeApi.loginByToken()
                    .retry(3, 1000)
                    .async(this)
                    .await()
                    .apply {
                        // 设置sessionid header
                        RxHttpManager.addHeader("sessionid", sessionid)
                        // 保存用户信息
                        OfficeMMKV.setAppUser2(this)
                        // 保存 sessionid
                        OfficeMMKV.setSessionId(sessionid)
                        // 更新用户信息
                        appViewModel.userInfo.postValue(this)
                        // 标记当前为未登录用户
                        data._isGuest = 1
                        // This is posted only after the guest session header, stored user and
                        // sessionid have been updated.
                        appViewModel.appConfig.postValue(data)
                    }
            }
            // Identifies this request to rxHttpRequest.
            requestCode = "api/app/getConfig"
        }
    }

    fun postNavigationPath(path: String) {
        // Hands a file path to the shared importFilePath so screens observing it can act on it.
        eventViewModel.importFilePath.postValue(path)
    }
}
