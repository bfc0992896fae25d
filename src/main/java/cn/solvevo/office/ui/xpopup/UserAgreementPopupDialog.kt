/*
 * Shows the first-run terms popup: a line of text whose two bracketed titles are coloured,
 * clickable links, and two buttons. Each link opens its page in the in-app web view. Cancel and
 * Confirm each dismiss the popup first and then tell the listener, which decides what happens
 * next.
 */
package cn.solvevo.office.ui.xpopup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import cn.solvevo.office.R
import cn.solvevo.office.databinding.DialogPopupUserAgreementBinding
import cn.solvevo.office.ui.activity.WebViewActivity
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView

/** The first-run popup: the user agrees to the terms (and the app starts) or declines (and it exits). */
class UserAgreementPopupDialog(context: Context, private val listener: Listener) : CenterPopupView(context) {

    interface Listener {
        fun onCancel()
        fun onConfirm()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_popup_user_agreement

    override fun onCreate() {
        super.onCreate()
        val binding = DialogPopupUserAgreementBinding.bind(popupImplView)
        val linkColor = Color.parseColor("#FD472B")
        // Each setClickSpan applies to the text appended just before it, so only the two titles
        // become links; create() puts the built text on the view.
        SpanUtils.with(binding.tvDetailsStr)
            .append("欢迎使用${context.getString(R.string.app_name)}！请您仔细阅读")
            .append("《用户协议》").setClickSpan(linkColor, false) { openPage(AGREEMENT_URL, "用户协议") }
            .append("和")
            .append("《隐私政策》").setClickSpan(linkColor, false) { openPage(PRIVACY_URL, "隐私政策") }
            .append("，同意后开始使用我们的服务。")
            .create()
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener.onCancel()
        }
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }

    /**
     * Only an Activity context can start the web page; with any other context a tap on a link does
     * nothing.
     */
    private fun openPage(url: String, title: String) {
        (context as? Activity)?.let { WebViewActivity.start(it, url, title) }
    }

    companion object {
        private const val AGREEMENT_URL = "http://www.company.example/html/eula_office.html"
        private const val PRIVACY_URL = "http://www.company.example/html/privacy_office.html"
    }
}
