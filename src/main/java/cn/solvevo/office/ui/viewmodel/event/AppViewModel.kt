/*
 * Holds app-wide observable state in UnPeekLiveData that accepts null: the VIP configuration and
 * the user profile, both set elsewhere. checkVipUser reads the configuration to decide whether a
 * VIP-gated action may go ahead. Along the way it may spend a stored free use through a background
 * network call, or open the member screen on the top activity.
 */
package cn.solvevo.office.ui.viewmodel.event

import cn.solvevo.office.app.util.OfficeMMKV
import cn.solvevo.office.data.response.AppConfigData
import cn.solvevo.office.data.response.UserInfoData
import cn.solvevo.office.ui.activity.MemberActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.mvvmhelper.base.BaseViewModel

import app.api.OfficeApi

class AppViewModel : BaseViewModel() {
    /**
     * 全局vip配置信息
     * */
    var appConfig = UnPeekLiveData.Builder<AppConfigData>().setAllowNullValue(true).create()

    /**
     * 用户信息
     * */
    var userInfo = UnPeekLiveData.Builder<UserInfoData?>().setAllowNullValue(true).create()

    /**
     * 检查是否显示为VIP会员，如果未开通会员，显示会员页
     * */
    fun checkVipUser(gotoVip: Boolean = true): Boolean {
        // With no configuration loaded yet, the action is refused and the member page is not
        // opened, whatever gotoVip says.
        if (appConfig.value == null) {
            return false
        }
        appConfig.value!!.run {
            if (showVip() && !isVipValid()) {
                if (isShowFree()) {
                    if (OfficeMMKV.getFreeCount() > 0) {
                        // Returns true at once without waiting for the request. The server's
                        // remaining count replaces the stored one later, and any failure is
                        // swallowed by the empty handler, leaving the stored count unchanged.
                        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
                            val responseBody = OfficeApi.addUserFree().await()
                            OfficeMMKV.setFreeCount(responseBody.freeCount)
                        }
                        return true
                    } else {
                        ToastUtils.showShort("免费次数已用完")
                    }
                }
                // Reached when free uses are off or exhausted; with gotoVip false the caller only
                // gets false.
                if (gotoVip) {
                    MemberActivity.start(ActivityUtils.getTopActivity())
                }
                return false
            }
            return true
        }
    }
}
