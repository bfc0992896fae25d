/*
 * Shows the profile and settings screen. initView fills the version row and shows the filing row
 * only when appConfig has a filing name. onBindViewClick sends taps on six views through one
 * listener that picks a target by view identity. onResume re-reads appConfig and userInfo to set
 * the VIP block and the user name each time the fragment comes back into view.
 */
package cn.solvevo.office.ui.fragment

import android.os.Bundle
import android.view.View
import cn.solvevo.office.R
import cn.solvevo.office.app.base.BaseFragment
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.databinding.FragmentThreeBinding
import cn.solvevo.office.ui.activity.AboutActivity
import cn.solvevo.office.ui.activity.MemberActivity
import cn.solvevo.office.ui.activity.WebViewActivity
import cn.solvevo.office.ui.viewmodel.ThreeFragmentViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.daldero.module.user.ui.LoginWXActivity
import com.daldero.module.user.ui.UserInfoActivity
import analytics.EventTracker
import app.ext.defaultCategory
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.visible

class ThreeFragment : BaseFragment<ThreeFragmentViewModel, FragmentThreeBinding>() {

    /**
     * Counts taps on the version row and goes back to zero at 10.
     */
    private var clickCount = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_three
    }

    override fun initView(savedInstanceState: Bundle?) {
        //版本信息
        mBind.run {
            stvVersion.setRightString(AppUtils.getAppVersionName())
            //备案信息
            val appFilingName = appViewModel.appConfig.value?.appFilingName
            // The filing row is shown only when the name is non-null and non-empty; otherwise it
            // is removed from layout.
            if (appFilingName.isNullOrEmpty().not()) {
                stvFiling.visible()
                stvFiling.setLeftString(appViewModel.appConfig.value?.appFilingName ?: "")
                stvFiling.setRightString(appViewModel.appConfig.value?.appFilingVersion ?: "")
            } else {
                stvFiling.gone()
            }
        }
    }

    override fun onBindViewClick() {
        super.onBindViewClick()
        mBind.run {
            val listener: (View) -> Unit = { v ->
                when (v) {
                    rlUserRoot -> {
                        // A guest goes to login; any other case goes to the user info screen,
                        // including a null appConfig, because the null check result is then not
                        // true.
                        if (appViewModel.appConfig.value?.isGuest() == true) {
                            LoginWXActivity.startActivity()
                        } else {
                            UserInfoActivity.startActivity()
                        }
                    }
                    rlVipRoot -> {
                        EventTracker.trackTopActivityEvent("Mine_vip")
                        MemberActivity.start(ActivityUtils.getTopActivity())
                    }
                    stvAgreement -> {
                        // Each web page opens with its row's left label as the title.
                        val title = stvAgreement.leftString
                        val url = "http://www.office-docs.example/html/eula_office.html"
                        WebViewActivity.start(ActivityUtils.getTopActivity(), url, title)
                    }
                    stvPrivacy -> {
                        val title = stvPrivacy.leftString
                        val url = "http://www.office-docs.example/html/privacy_office.html"
                        WebViewActivity.start(ActivityUtils.getTopActivity(), url, title)
                    }
                    stvVersion -> {
                        //点击满10次弹出提示并重新计数
                        if (++clickCount == 10) {
                            ToastUtils.showShort(defaultCategory())
                            clickCount = 0
                        }
                    }
                    stvFeekbook -> {
                        AboutActivity.start(ActivityUtils.getTopActivity())
                    }
                }
            }
            // Only the six views listed here reach the listener.
            setOnclickNoRepeat(rlVipRoot, stvAgreement, stvPrivacy, stvVersion, stvFeekbook, rlUserRoot) {
                listener(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // With a null appConfig, none of the VIP or name views are updated.
        appViewModel.appConfig.value?.let {
            mBind.run {
                rlVipRoot.visibility = if (it.showVip()) View.VISIBLE else View.GONE
                // The title, hint and button text all switch on isVipValid, and the hint then
                // includes vipTime.
                tvVipType.text = if (it.isVipValid()) {
                    "已开通会员"
                } else {
                    "会员特权"
                }
                tvVipHint.text = if (it.isVipValid()) {
                    "会员有效时间:${it.vipTime}"
                } else {
                    "开通会员，享受会员专享特权"
                }
                tvVipButton.text = if (it.isVipValid()) {
                    "续费会员"
                } else {
                    "立即开通"
                }
                // A guest sees the user id, with a fixed fallback when userInfo, user or id is
                // null; others see nickName, which may be null.
                if (it.isGuest()) {
                    tvUserName.text = "用户：${appViewModel.userInfo.value?.user?.id ?: "游客"}"
                } else {
                    tvUserName.text = appViewModel.userInfo.value?.user?.nickName
                }
            }
        }
        ImmersionBar.with(this,false)
            .init()
    }
}
