/*
 * Screen for sending a suggestion with a contact number and for showing the service phone and
 * WeChat details. initView sends the two fields through viewModel.feedBack. observeData listens on
 * feedBackResult, confirms with a toast and closes the screen. The contact hint is filled once,
 * from appViewModel.appConfig.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityAboutBinding
import cn.solvevo.office.ui.viewmodel.AboutViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils

import me.hgj.mvvmhelper.ext.clickNoRepeat

class AboutActivity: BaseNewActivity<AboutViewModel, ActivityAboutBinding>() {

    override fun observeData() {
        super.observeData()
        // Any emission, whatever its value, counts as success: the user sees a toast and the
        // activity finishes.
        viewModel.feedBackResult.observe(this) {
            ToastUtils.showShort("您的建议已经提交给客服！")
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle("联系我们")
        binding.apply {
            btnCommit.clickNoRepeat {
                // contact holds the suggestion text from etContent, and phone holds etPhone.
                val contact = etContent.text.toString()
                val phone = etPhone.text.toString()
                // isNotEmpty does not trim, so a field of only spaces passes. The map sends the
                // suggestion under "data" and the phone under "contacts", with type fixed at 1.
                if (contact.isNotEmpty() && phone.isNotEmpty()) {
                    viewModel.feedBack(mapOf("data" to etContent.text.toString(),"contacts" to etPhone.text.toString(),"type" to 1))
                } else {
                    ToastUtils.showShort("请输入建议和联系方式后提交")
                }
            }
            //设置帮助联系信息
            appViewModel.appConfig.value?.let {
                // If appConfig has no value yet, tvHint keeps its layout text.
                val serviceMobile = "客服手机号：" + it.serviceMobile
                val serviceweixin = "客服微信号：" + it.serviceweixin
                // The first two parts use appendLine, so each ends in a line break; the last uses
                // append, so the hint ends without an empty line.
                SpanUtils.with(tvHint)
                    .appendLine("如有紧急问题，可通过下列方式联系我们")
                    .appendLine(serviceMobile)
                    .append(serviceweixin)
                    .create()
            }
        }
    }

    companion object Starter {
        fun start(activity: Activity){
            ActivityUtils.startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}
