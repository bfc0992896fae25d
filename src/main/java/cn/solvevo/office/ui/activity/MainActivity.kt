/*
 * Hosts the main screen, where a bottom navigation bar drives a ViewPager whose pages cannot be
 * swiped. It also listens on LiveEventBus for the login module's LoginEventData. Each event's
 * config and user JSON is parsed, posted to the shared appViewModel, written through OfficeMMKV,
 * and handed to RxHttpManager and UserSession. The observer is registered with observeForever in
 * observeData and has to be removed again in onDestroy. Pressing back twice within two seconds
 * closes every activity.
 */
package cn.solvevo.office.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import analytics.EventTracker
import app.network.RxHttpManager
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.util.OfficeMMKV
import cn.solvevo.office.data.response.AppConfigData
import cn.solvevo.office.data.response.UserInfoData
import cn.solvevo.office.databinding.ActivityMainBinding
import cn.solvevo.office.ui.adapter.MainAdapter
import cn.solvevo.office.ui.viewmodel.TestViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.daldero.module.user.data.LoginEventData
import me.hgj.mvvmhelper.ext.gson
import com.daldero.module.user.UserSession
import com.jeremyliao.liveeventbus.LiveEventBus

class MainActivity : BaseNewActivity<TestViewModel, ActivityMainBinding>() {
    /**
     * Time of the previous back press in milliseconds. Because it starts at 0, the first press
     * always shows the toast and never exits.
     */
    private var lastBackPressTime = 0L
    /**
     * Window in milliseconds within which a second back press quits the app.
     */
    private val exitIntervalMs = 2000

    /**
     * 接收登录模块的登录事件
     */
    private val loginObserver = Observer<LoginEventData> { data ->
        // 登录配置信息
        val appConfigData = gson.fromJson(data.loginConfigStr, AppConfigData::class.java)
        // The parsed config is posted to the shared view model and also stored through OfficeMMKV.
        appViewModel.appConfig.postValue(appConfigData)
        OfficeMMKV.setAppConfig(appConfigData)

        // 登录后用户信息
        val userInfoData = gson.fromJson(data.loginUserStr, UserInfoData::class.java)
        appViewModel.userInfo.postValue(userInfoData)

        //添加网络库请求头 sessionid
        RxHttpManager.addHeader("sessionid", userInfoData.sessionid)
        //登录模块传递用户信息，更新到本地
        UserSession.setUserInfo(userInfoData.user.nickName, userInfoData.user.id.toString())
        OfficeMMKV.setAppUser2(userInfoData)
        OfficeMMKV.setSessionId(userInfoData.sessionid)
    }

    /**
     * 初始化登录组件
     */
    private fun initLoginPage() {
        // Passes three layouts for the WeChat, mobile and user-info screens, the agreement caption
        // and its colour, the two agreement links and two boolean flags.
        UserSession.configureLogin(
            R.layout.activity_wx_login,
            R.layout.activity_mobile_login,
            R.layout.activity_user_info,
            "登录表示同意;《用户协议》;《隐私政策》",
            "#000000",
            "http://www.company.example/html/eula_office.html",
            "http://www.company.example/html/privacy_office.html",
            true,
            false
        )
        // If user info is already in appViewModel, its nickname and id are passed to UserSession.
        // A null user or info leaves UserSession as it is.
        val userInfoData = appViewModel.userInfo.value
        userInfoData?.user?.let {
            UserSession.setUserInfo(it.nickName, it.id.toString())
        }
    }

    /**
     * Page indexes do not follow menu order: home is 0, files is 1, templates is 2 and mine is 3.
     * The method always returns true, and an unknown item id switches nothing.
     */
    private fun onBottomNavSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_home -> switchPage(0).also {
                EventTracker.trackTopActivityEvent("Home")
            }

            R.id.menu_model -> {
                switchPage(2)
                EventTracker.trackTopActivityEvent("Templates")
            }

            R.id.menu_doc -> switchPage(1).also {
                EventTracker.trackTopActivityEvent("Files")
            }

            R.id.menu_my -> switchPage(3).also {
                EventTracker.trackTopActivityEvent("Mine")
            }
        }
        return true
    }

    override fun observeData() {
        super.observeData()
        // observeForever is not bound to the lifecycle, so the removeObserver call in onDestroy is
        // what keeps this activity from staying reachable after it is destroyed.
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).observeForever(loginObserver)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.mainViewPager.adapter = MainAdapter(this)
        // The offscreen limit equals the page count, so every page stays alive once it is created.
        binding.mainViewPager.offscreenPageLimit =
            binding.mainViewPager.adapter!!.itemCount
        // Swiping is disabled, so pages change only through the navigation bar.
        binding.mainViewPager.isUserInputEnabled = false
        binding.mainNavigation.apply {
            itemIconTintList = null
            setOnItemSelectedListener { onBottomNavSelected(it) }
        }
        // The start page is home (page 0), so its tracking event is sent here directly.
        EventTracker.trackTopActivityEvent("Home")
        initLoginPage()
        // 数据加载
        viewModel.loadData()

    }

    private fun switchPage(index: Int, smooth: Boolean = false) {
        binding.mainViewPager.setCurrentItem(index, smooth)
    }

    override fun isSlideBackEnabled(): Boolean = false

    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // Example: presses at 10000 and 11500 are 1500 apart, which is under 2000, so all
        // activities finish. A press at 12500 instead only resets the timer and shows the toast
        // again.
        if (now - lastBackPressTime < exitIntervalMs) {
            ActivityUtils.finishAllActivities()
        } else {
            lastBackPressTime = now
            ToastUtils.showShort("再按一次退出当前程序")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).removeObserver(loginObserver)
    }
}
