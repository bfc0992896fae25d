/*
 * Shows a web page through AgentWeb. The URL and toolbar title come from the extras that start()
 * writes. A custom chrome client swallows one specific alert message, and JavaScript is enabled on
 * the settings after loading begins.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.LinearLayout
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityWebViewBinding
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient

class WebViewActivity : BaseNewActivity<CommonViewModel, ActivityWebViewBinding>() {

    /**
     * Read from the url extra on first access.
     */
    private val url: String? by lazy {
        intent.getStringExtra("url")
    }

    private val chromeClient: WebChromeClient = object : WebChromeClient(){
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Every alert is cancelled first. The one matching message then returns true, so no
            // dialog is shown, while others go to the default handling.
            result?.cancel()
            return if (message != null && message == "请求错误！"){
                true
            }else super.onJsAlert(view, url, message, result)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (url == null) finish()
        mToolbar.setCenterTitle(intent.getStringExtra("title"))
        // The view is placed inside binding.root with -1 by -1 layout params (match parent both
        // ways), shows the default progress bar and loads url.
        AgentWeb.with(this) //传入Activity
            .setAgentWebParent(binding.root, LinearLayout.LayoutParams(-1,-1)) //传入AgentWeb的父控件
            .useDefaultIndicator() // 使用默认进度条
            .setWebChromeClient(chromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
            .agentWebSettings.webSettings.apply {
                // The settings are obtained after go(url), so JavaScript is switched on once the
                // load has been issued.
                javaScriptEnabled = true
            }
    }

    companion object {
        /**
         * These extra keys must match the ones initView reads.
         */
        fun start(activity: Activity, url: String, title: String){
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            ActivityUtils.startActivity(intent)
        }
    }
}
