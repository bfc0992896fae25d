// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: a plain WebView added to
// the given parent, with the clients given, loading the given address.
package com.just.agentweb

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

open class WebViewClient : android.webkit.WebViewClient()

open class WebChromeClient : android.webkit.WebChromeClient()

class AgentWeb private constructor(private val webView: WebView) {

    /** The settings of the page's web view. */
    val agentWebSettings = AgentWebSettings(webView.settings)

    class AgentWebSettings(val webSettings: WebSettings)

    /** Loads [url] into the web view. */
    fun go(url: String?): AgentWeb = apply { if (url != null) webView.loadUrl(url) }

    class Builder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var webViewClient: android.webkit.WebViewClient? = null
        private var webChromeClient: android.webkit.WebChromeClient? = null

        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            this.layoutParams = layoutParams
        }

        /** Progress indicator: the stand-in shows none. */
        fun useDefaultIndicator() = this

        fun setWebViewClient(client: android.webkit.WebViewClient) = apply { webViewClient = client }

        fun setWebChromeClient(client: android.webkit.WebChromeClient) = apply { webChromeClient = client }

        fun createAgentWeb() = this

        /** Adds the web view to the parent, ready to load. */
        fun ready(): AgentWeb {
            val webView = WebView(activity)
            webViewClient?.let { webView.webViewClient = it }
            webChromeClient?.let { webView.webChromeClient = it }
            requireNotNull(parent).addView(webView, layoutParams)
            return AgentWeb(webView)
        }
    }

    companion object {
        @JvmStatic
        fun with(activity: Activity) = Builder(activity)
    }
}
