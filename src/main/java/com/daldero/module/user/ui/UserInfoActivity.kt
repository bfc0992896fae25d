/*
 * Shows the signed-in user's name and id from UserSession and offers logout and account-deletion
 * buttons. initialize sets up the title bar, then the views, then the click handlers, and onResume
 * restyles the status bar against the title bar each time the screen resumes. A click passes a
 * LoginStatus to the view model, observes the LiveData it returns, and the emitted status decides
 * whether to close only this screen or every activity. Account deletion goes through a
 * confirmation dialog first.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.lxj.xpopup.XPopup
import com.daldero.module.user.R
import com.daldero.module.user.data.LoginStatus
import com.daldero.module.user.viewmodel.UserInfoViewModel
import com.hjq.bar.OnTitleBarListener
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import com.daldero.module.user.UserSession

class UserInfoActivity : BaseActivity<UserInfoViewModel>() {

    companion object {
        /**
         * The default is evaluated at call time, and the activity serves only as the Intent's
         * context.
         */
        fun startActivity(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(Intent(activity, UserInfoActivity::class.java))
        }
    }

    private var titleBar: TitleBar? = null

    private var logoutButton: View? = null
    private var offButton: View? = null

    private var nameText: AppCompatTextView? = null

    private var idText: AppCompatTextView? = null

    /**
     * The layout comes from UserSession, so it must contain the ids looked up below; any view it
     * lacks stays null and the safe calls skip it.
     */
    override val layoutId: Int
        get() = UserSession.userInfoLayoutId

    private fun initTitleBar() {

        titleBar = findViewById(R.id.title_app_bar)
        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

    }

    override fun onResume() {

        // If titleBar is null, only init runs, without the title bar offset or the dark-font
        // setting.
        val immersionBar = ImmersionBar.with(this, false)
        titleBar?.run {
            immersionBar.titleBar(this)
            immersionBar.statusBarDarkFont(UserSession.statusBarColor)
        }
        immersionBar.init()
        super.onResume()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // initClick must follow initView, because it registers whatever the button fields hold at
        // that moment.
        initTitleBar()
        initView()
        initClick()
    }

    private fun initView() {

        logoutButton = findViewById(R.id.btn_logout_user)
        offButton = findViewById(R.id.btn_off_user)

        nameText = findViewById(R.id.tv_info_name)

        idText = findViewById(R.id.tv_info_id)

        nameText?.text = UserSession.userName()
        idText?.text = UserSession.userId()

    }

    private fun initClick() {

        // One click handler for both buttons, dispatched by the clicked view
        setOnclickNoRepeat(logoutButton, offButton) {

            // The clicked view is matched by equality with the stored fields.
            if (it == logoutButton) {

                observeStatus(LoginStatus.USER_LOGOUT)

            } else if (it == offButton) {

                // The callback runs only when the user confirms, so deletion is never requested
                // straight from the click.
                XPopup.Builder(this).asConfirm("注意!",
                    "确定后将注销账号并退出,账号无法找回!!!请谨慎操作!", {
                        observeStatus(LoginStatus.USER_LOGOFF)
                    }).show()

            }

        }

    }

    private fun observeStatus(logoutStatus: LoginStatus) {

        // Each call adds a new observer; if setUserLogout returns null, nothing is observed and
        // the screen stays as it is.
        mViewModel.setUserLogout(logoutStatus)?.observe(this) {

            onStatusChanged(it)

        }
    }

    private fun onStatusChanged(it: LoginStatus) {

        // Any other status, such as USER_LOGOFF, finishes every activity instead of only this one.
        if (it == LoginStatus.USER_LOGOUT) {
            ToastUtils.showShort("已退出当前账号,默认为游客账号")
            finish()
        } else {
            ActivityUtils.finishAllActivities()
        }

    }

}
