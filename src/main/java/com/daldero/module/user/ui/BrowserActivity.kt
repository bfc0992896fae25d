/*
 * Shows a web page in an embedded AgentWeb view under a title bar whose back action closes the
 * screen; the address arrives as the "url" intent extra that the Launcher puts in.
 */
package com.daldero.module.user.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.just.agentweb.AgentWeb
import com.daldero.module.user.R
import com.daldero.module.user.UserSession

class BrowserActivity : AppCompatActivity() {

    private var titleBar: TitleBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        titleBar = findViewById(R.id.title_app_bar)

        titleBar?.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })

        // The web view fills the ll_root container and loads the url extra as soon as it is ready.
        AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<ViewGroup>(R.id.ll_root),
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url"))
    }

    override fun onResume() {
        // Status bar styling is applied before super.onResume: the title bar is handed to
        // ImmersionBar, and the dark-font flag comes from UserSession.statusBarColor.
        val immersionBar = ImmersionBar.with(this, false)

        immersionBar.titleBar(titleBar)
        immersionBar.statusBarDarkFont(UserSession.statusBarColor)

        immersionBar.init()

        super.onResume()
    }

    companion object Launcher {

        /**
         * The activity argument, which defaults to the top activity, only serves as the Intent's
         * context; ActivityUtils starts the intent.
         */
        fun startActivity(activity: Activity = ActivityUtils.getTopActivity(), url: String) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("url", url)
            ActivityUtils.startActivity(intent)
        }
    }
}
