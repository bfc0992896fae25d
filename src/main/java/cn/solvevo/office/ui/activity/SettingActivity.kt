/*
 * Runs the settings screen. On start it shows the app version name and the view model's user name.
 * A single click handler covers the back arrow, the agreement and privacy rows and the version
 * row. Back closes the screen, and the two policy rows open their page in WebViewActivity. Taps on
 * the version row are counted in clickCount, which lives as long as the activity.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivitySettingBinding
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import app.ext.defaultCategory

class SettingActivity : BaseNewActivity<CommonViewModel, ActivitySettingBinding>() {

    override fun showToolBar(): Boolean = false

    /**
     * Counts version-row taps since the last reset. It runs from 0 up to 10 and then drops back to
     * 0.
     */
    private var clickCount: Int = 0


    override fun initView(savedInstanceState: Bundle?) {
        binding.stvVersion.setRightString(AppUtils.getAppVersionName())
        binding.tvUserName.text = viewModel.userName
    }


    override fun onBindViewClick() {
        super.onBindViewClick()
        // One listener is shared by all four views, and the when picks the action by which view
        // was clicked.
        setOnclickNoRepeat(binding.stvAgreement, binding.stvPrivacy, binding.ivLeftBack, binding.stvVersion) {
            when (it) {
                binding.ivLeftBack -> {
                    finish()
                }

                binding.stvAgreement -> {
                    // The row's own left label is passed as the page title, so the web screen's
                    // toolbar matches the row that was tapped.
                    WebViewActivity.start(
                        this@SettingActivity, "http://www.app-site.example/html/eula_office.html",
                        binding.stvAgreement.leftString
                    )
                }

                binding.stvPrivacy -> {
                    WebViewActivity.start(
                        this@SettingActivity, "http://www.app-site.example/html/privacy_office.html",
                        binding.stvPrivacy.leftString
                    )
                }

                binding.stvVersion -> {
                    // 连续点击版本号10次后弹出提示并重新计数
                    if (++clickCount == 10) {
                        // The toast text is whatever defaultCategory() returns. Resetting to 0
                        // means taps 11 to 19 stay silent and tap 20 shows it again.
                        ToastUtils.showShort(defaultCategory())
                        clickCount = 0
                    }
                }
            }
        }
    }


    companion object {

        /**
         * The Intent carries no extras. The activity argument only names the source for the
         * explicit Intent, and ActivityUtils performs the actual start.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, SettingActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

}
