/*
 * Runs login by phone number and SMS code. One click handler either switches to the WeChat screen,
 * or requests a code and starts a countdown on the send button, or checks the agreement box, phone
 * and code and calls loginByMobile. Replies arrive as LiveData observed against this activity, and
 * a login emission closes the screen. The countdown timer is built lazily from countDownMillis and
 * countDownInterval and is stopped in onDestroy.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.daldero.module.user.R
import com.daldero.module.user.viewmodel.LoginMobileViewModel
import com.daldero.module.user.UserSession
import java.util.concurrent.TimeUnit
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

class LoginMobileActivity : BaseActivity<LoginMobileViewModel>() {

    /**
     * Drives the send-code button from the timer: each tick disables it and shows the remaining
     * seconds, and finishing re-enables it and restores its label.
     */
    class CountDownListener(private val activity: LoginMobileActivity) : OnCountDownTimerListener {

        override fun onCancel() {

        }

        override fun onFinish() {
            activity.sendSmsButton?.isEnabled = true
            activity.sendSmsButton?.text = "获取验证码"
        }

        override fun onTick(millisUntilFinished: Long) {
            activity.sendSmsButton?.isEnabled = false

            val seconds = millisToSeconds(millisUntilFinished)

            activity.sendSmsButton?.text = "${seconds}秒"
        }

        private fun millisToSeconds(milliseconds: Long): Long {
            // toSeconds truncates, so 58,400 ms gives 58. Within the 59-second countdown the value
            // stays under 60, so % 60 leaves it unchanged.
            return TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
        }
    }

    /**
     * Only delegates, so errors still produce the base class toast.
     */
    override fun handleLoadStatus(loadStatus: me.hgj.mvvmhelper.entity.LoadStatusEntity) {
        super.handleLoadStatus(loadStatus)
    }

    private var titleBar: TitleBar? = null
    private var eulaView: TextView? = null

    private var wxLoginButton: View? = null
    private var mobileLoginButton: View? = null
    private var agreementCheckBox: CheckBox? = null
    private var phoneInput: AppCompatEditText? = null
    private var codeInput: AppCompatEditText? = null
    private var sendSmsButton: TextView? = null

    /**
     * The countdown runs 59,000 ms in 1,000 ms ticks. Both values are read once, when the lazy
     * timer is created, so later changes do not reach it.
     */
    var countDownMillis = TimeUnit.SECONDS.toMillis(59)
    var countDownInterval = TimeUnit.SECONDS.toMillis(1)
    /**
     * Created on first use. onDestroy also touches it, so a screen that never sent a code still
     * builds the timer just to stop it.
     */
    val mCountDownTimerSupport: CountDownTimerSupport by lazy {
        CountDownTimerSupport(countDownMillis, countDownInterval).apply {
            setOnCountDownTimerListener(CountDownListener(this@LoginMobileActivity))
        }
    }

    override val layoutId: Int
        get() = UserSession.loginMobileLayoutId

    override fun initialize(savedInstanceState: Bundle?) {
        initTitleBar()
        initView()
        // Must run after initView, because the handler is registered for, and compared against,
        // the view fields that initView fills.
        initClick()
    }

    private fun initClick() {
        setOnclickNoRepeat(
            wxLoginButton,
            mobileLoginButton,
            sendSmsButton
        ) { view ->
            if (view == wxLoginButton) {
                // 跳转到微信登录页面
                LoginWXActivity.Launcher.startActivity()
                finish()
            } else if (view == sendSmsButton) {
                val phone = phoneInput!!.text.toString().trim()
                // Only the length of the trimmed text is checked: exactly 11 characters passes.
                if (phone.isEmpty() || phone.length != 11) {
                    ToastUtils.showShort("请输入手机号后登录或者注册")
                    return@setOnclickNoRepeat
                }

                // 获取验证码
                mViewModel.getVerifyCode(phone)?.observe(this) {
                    // Runs for each emission of the getVerifyCode LiveData; if getVerifyCode
                    // returns null, nothing is observed and no countdown starts.
                    ToastUtils.showShort("验证码已发送!")
                    mCountDownTimerSupport.start()
                }
            } else if (view == mobileLoginButton) {
                // Unlike sending a code, logging in first requires the agreement box to be
                // checked.
                if (!agreementCheckBox!!.isChecked) {
                    ToastUtils.showShort("请勾选用户协议和隐私政策后登录!")
                    return@setOnclickNoRepeat
                }
                val phone = phoneInput!!.text.toString().trim()
                if (phone.isEmpty() || phone.length != 11) {
                    ToastUtils.showShort("请输入手机号后登录或者注册")
                    return@setOnclickNoRepeat
                }

                val code = codeInput!!.text.toString().trim()
                // Codes shorter than 3 characters after trimming are rejected; there is no upper
                // bound.
                if (code.isEmpty() || code.length < 3) {
                    ToastUtils.showShort("请输入验证码后登录或者注册")
                    return@setOnclickNoRepeat
                }

                // 手机号登录
                mViewModel.loginByMobile(phone, code)?.observe(this) {
                    // Any emission from loginByMobile counts as success and closes the screen.
                    ToastUtils.showShort("登录成功!")
                    finish()
                }
            }
        }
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
            // eulaText needs at least three ;-separated parts. Part 0 is plain, part 1 links to
            // the user agreement, a literal joiner follows, and part 2 links to the privacy
            // policy. For a;b;c the result reads a, then b as a link, the joiner, and c as a link.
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

        wxLoginButton = findViewById<View>(R.id.btn_wx_login)
        mobileLoginButton = findViewById<View>(R.id.btn_mobile_login)
        phoneInput = findViewById<AppCompatEditText>(R.id.et_input_phone)
        codeInput = findViewById<AppCompatEditText>(R.id.et_input_code)

        sendSmsButton = findViewById<TextView>(R.id.btn_get_sms)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stopping the timer here keeps its ticks from updating the button after the activity is
        // gone.
        mCountDownTimerSupport.stop()
    }

    override fun onResume() {
        val immersionBar = ImmersionBar.with(this, false)

        // The bar is styled with the title bar only when one was found in the layout; init runs in
        // both cases, before super.onResume.
        if (titleBar != null) {
            immersionBar.titleBar(titleBar)
            immersionBar.statusBarDarkFont(UserSession.statusBarColor)
        }

        immersionBar.init()

        super.onResume()
    }

    companion object Launcher {

        fun startActivity(activity: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(activity, LoginMobileActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }
}
