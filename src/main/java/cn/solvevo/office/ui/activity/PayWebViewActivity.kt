/*
 * Shows a payment page in an in-app web view. Callers start it through launch, which stores the
 * page address under the "url" extra. initView reads it back through payUrl and loads it with
 * AgentWeb. Every navigation passes through webViewClient, which hands links outside http and
 * https to other apps.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityPayWebViewBinding
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient

class PayWebViewActivity : BaseNewActivity<CommonViewModel, ActivityPayWebViewBinding>() {

    companion object Launcher {

        fun launch(activity: Activity, url: String) {
            Intent(activity, PayWebViewActivity::class.java).apply {
                putExtra("url", url)
            }.run {
                ActivityUtils.startActivity(this)
            }
        }
    }

    /**
     * Throws if the activity was started without a "url" extra, so launch is the expected entry
     * point.
     */
    private val payUrl by lazy { intent.getStringExtra("url")!! }

    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle("支付订单")
        AgentWeb.with(this)
                .setAgentWebParent(binding.root,
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(payUrl)
    }

    /**
     * Set when the activity is constructed, so it already exists by the time initView hands it to
     * AgentWeb.
     */
    private val webViewClient = object : com.just.agentweb.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url == null) return false
            try {
                // Any other scheme goes to the system as an ACTION_VIEW intent. Returning true,
                // even when starting that intent throws, keeps the web view from loading the
                // address itself.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    val schemeIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(schemeIntent)
                    return true
                }
            } catch (e: Exception) {
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
