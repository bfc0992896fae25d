/*
 * Runs the WeChat login screen. Once the agreement box is checked, the login button calls
 * clearWxAuth on the shared LoginManagerHolder. A token posted to
 * LoginLiveData.instance.cancelLiveData goes to LoginWXViewModel.getLoginWxCode, whose emission
 * shows a toast and finishes the activity. A second button, shown or hidden by UserSession, swaps
 * to the phone login screen. Both login screens finish themselves when switching, so they do not
 * pile up on the back stack.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import com.daldero.module.user.R
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.viewmodel.LoginWXViewModel
import com.daldero.module.user.UserSession
import me.hgj.mvvmhelper.ext.goneViews
import me.hgj.mvvmhelper.ext.clickNoRepeat
import me.hgj.mvvmhelper.ext.visibleViews

class LoginWXActivity : BaseActivity<LoginWXViewModel>() {

    private var titleBar: TitleBar? = null
    private var eulaView: TextView? = null
    private var loginButton: View? = null
    private var mobileLoginButton: View? = null
    private var agreementCheckBox: CheckBox? = null

    override val layoutId: Int
        get() = UserSession.loginWxLayoutId

    /**
     * observeData is called here because BaseActivity never calls it. The observer it registers
     * reads mViewModel only inside its callback, and mViewModel is assigned right after initialize
     * returns.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        observeData()
    }

    private fun initTitleBar() {
        titleBar = findViewById(R.id.title_app_bar)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    private fun openUserAgreement(view: View) {
        BrowserActivity.Launcher.startActivity(url = UserSession.userAgreementUrl)
    }

    private fun openPrivacyPolicy(view: View) {
        BrowserActivity.Launcher.startActivity(url = UserSession.privacyPolicyUrl)
    }

    private fun initView() {
        eulaView = findViewById(R.id.tv_app_eula)
        eulaView?.let {
            val eulaText = UserSession.eulaText
            val splits = eulaText.split(";")

            SpanUtils.with(it)
                .append(splits[0])
                .append(splits[1])
                .setClickSpan(Color.parseColor(UserSession.eulaLinkColor), true) { view ->
                    openUserAgreement(view)
                }
                .append("和")
                .append(splits[2])
                .setClickSpan(Color.parseColor(UserSession.eulaLinkColor), true) { view ->
                    openPrivacyPolicy(view)
                }
                .create()
        }

        agreementCheckBox = findViewById<CheckBox>(R.id.cb_view)

        loginButton = findViewById<View>(R.id.btn_wx_login)
        // This handler observes nothing itself; the cancelLiveData observer set up in observeData
        // is the only path to a login result.
        loginButton?.clickNoRepeat {
            // The agreement box must be checked before the WeChat flow starts.
            if (!agreementCheckBox!!.isChecked) {
                ToastUtils.showShort("请勾选用户协议和隐私政策后登录!")
                return@clickNoRepeat
            }
            LoginManagerHolder.getInstance().clearWxAuth()
        }

        mobileLoginButton = findViewById<View>(R.id.btn_mobile_login)
        mobileLoginButton?.let {
            val showMobileLoginButton = UserSession.showMobileLoginButton
            // The flag decides whether the mobile login button is shown or hidden; its click handler
            // is attached either way.
            if (showMobileLoginButton) {
                visibleViews(mobileLoginButton)
            } else {
                goneViews(mobileLoginButton)
            }

            it.clickNoRepeat {
                // 跳转到手机号登录界面
                LoginMobileActivity.Launcher.startActivity()
                // Finishing right after the launch replaces this screen with the phone login
                // screen rather than stacking them.
                finish()
            }
        }
    }

    override fun onResume() {
        val immersionBar = ImmersionBar.with(this, false)

        // The bar is styled with the title bar only when one was found; init runs in both cases,
        // before super.onResume.
        if (titleBar != null) {
            immersionBar.titleBar(titleBar)
            immersionBar.statusBarDarkFont(UserSession.statusBarColor)
        }

        immersionBar.init()

        super.onResume()
    }

    override fun observeData() {
        LoginLiveData.instance.cancelLiveData.observe(this) {
            handleLoginToken(this@LoginWXActivity, it)
        }
    }

    companion object Launcher {

        fun startActivity(activity: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(activity, LoginWXActivity::class.java)
            ActivityUtils.startActivity(intent)
        }

        /**
         * Lives in the companion, so it takes the activity explicitly. The token goes to
         * getLoginWxCode; a null result means nothing is observed, and the observer is bound to
         * the activity's lifecycle.
         */
        private fun handleLoginToken(activity: LoginWXActivity, token: String) {
            activity.mViewModel.getLoginWxCode(token)?.observe(activity) { status ->
                onLoginSuccess(activity, status)
            }
        }

        /**
         * The LoginStatus value is not inspected: any emission counts as success, shows a toast
         * and finishes the activity.
         */
        private fun onLoginSuccess(activity: LoginWXActivity, status: LoginStatus) {
            ToastUtils.showShort("登录成功!")
            activity.finish()
        }
    }
}
