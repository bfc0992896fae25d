/*
 * A WebView that can send page loading through a caching proxy client. The client the caller sets
 * is kept in userClient; while a cache mode other than DEFAULT is active, a CacheClient is
 * installed as the real WebViewClient and forwards to userClient as its delegate, so later
 * setWebViewClient calls change only the delegate. recycle tears the view down and sets recycled,
 * which makes canGoBack report false; destroy runs recycle first. callJs turns a method name and
 * arguments into a javascript: URL and loads it.
 */
package com.dalranix.github.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalranix.github.view.config.FastCacheMode;

import logging.DebugLogger;

import cache.CacheClient;
import cache.CacheHost;

import config.CacheConfig;

import cookie.FastCookieManager;

import js.JsInterface;

/**
 * Description: FastWebView<br>
 * 1、支持缓存模式，缓存由一个代理的 WebViewClient 实现<br>
 * 2、增加WebView与JS交互接口 callJs，传入无限变参<br>
 * 3、增加WebView回收方法 recycle<br>
 */
public class FastWebView extends WebView implements CacheHost {
    /**
     * Proxy that is the installed WebViewClient while a non-default cache mode is active; null in
     * DEFAULT mode.
     */
    private CacheClient cacheClient;
    /**
     * Last client given to setWebViewClient, kept so applyCacheMode can reinstall it or hand it to
     * a new proxy.
     */
    private WebViewClient userClient;
    private boolean recycled = false;

    public FastWebView(Context context) {
        this(context, null);
    }

    public FastWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the view on the application context, not the given one, and loads url; the view is
     * not added to any layout here.
     */
    public static void openUrl(Context context, String url) {
        FastWebView webView = new FastWebView(context.getApplicationContext());
        webView.loadUrl(url);
    }

    /**
     * Also used for javascript: URLs built by callJs.
     */
    private void runScript(String url) {
        this.loadUrl(url);
    }

    /**
     * Leaves the CacheConfig null.
     */
    public void setCacheMode(FastCacheMode mode) {
        this.applyCacheMode(mode, null);
    }

    /**
     * Static flag, so it affects every instance.
     */
    public static void setDebug(boolean isDebug) {
        DebugLogger.debug=isDebug;
    }

    @Override
    public void setInterceptor(JsInterface interceptor) {
        if (this.cacheClient != null) {
            this.cacheClient.setInterceptor(interceptor);
        }

    }

    @Override
    public void applyCacheMode(FastCacheMode cacheMode, CacheConfig cacheConfig) {
        // The proxy in place is released before it is dropped or replaced.
        if (this.cacheClient != null) {
            this.cacheClient.destroy();
        }
        // Reinstalls the user's client directly, which may be null; cacheClient is cleared first
        // so setWebViewClient takes its non-proxy branch.
        if (cacheMode == FastCacheMode.DEFAULT) {
            this.cacheClient = null;
            this.setWebViewClient(this.userClient);
        } else {
            // Each non-default mode gets a fresh proxy wrapping the user's client.
            this.cacheClient = new CacheClient(this);
            if (this.userClient != null) {
                this.cacheClient.setDelegateClient(this.userClient);
            }
            this.cacheClient.applyCacheMode(cacheMode, cacheConfig);
            // super is called because this.setWebViewClient would make the proxy its own delegate
            // and overwrite userClient.
            super.setWebViewClient(this.cacheClient);
        }

    }

    @Override
    public boolean canGoBack() {
        return !this.recycled && super.canGoBack();
    }

    public boolean isRecycled() {
        return this.recycled;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    @Override
    public void destroy() {
        // Cleanup runs before the native WebView is destroyed.
        this.recycle();
        super.destroy();
    }

    public void recycle() {
        this.stopLoading();
        this.loadUrl("");
        this.setRecycled(true);
        // With a proxy installed, this clears only its delegate; userClient becomes null either
        // way.
        this.setWebViewClient(null);
        this.setWebChromeClient(null);
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(false);
        settings.setBlockNetworkImage(false);
        this.clearHistory();
        this.clearCache(true);
        this.removeAllViews();
        ViewParent webParent = this.getParent();
        if (webParent != null && webParent instanceof ViewGroup) {
            ((ViewGroup) webParent).removeView(this);
        }

        if (this.cacheClient != null) {
            this.cacheClient.destroy();
        }

        this.getFastCookieManager().destroy();
    }

    public FastCookieManager getFastCookieManager() {
        return FastCookieManager.getInstance();
    }

    /**
     * When a proxy exists, the client becomes its delegate so caching stays in place; the client
     * is recorded in either case.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        if (this.cacheClient != null) {
            this.cacheClient.setDelegateClient(client);
        } else {
            super.setWebViewClient(client);
        }

        this.userClient = client;
    }

    @Override
    public WebViewClient getWebViewClient() {
        // Hides the proxy from callers; with no user client recorded it returns whatever super
        // reports.
        return this.userClient == null ? super.getWebViewClient() : this.userClient;
    }

    /**
     * Example: callJs("show", "it's", 3) loads javascript:show('it\'s',3); null arguments are
     * skipped.
     */
    public void callJs(String methodName, Object... params) {
        methodName = "javascript:" + methodName + "(";
        StringBuilder callEvent = new StringBuilder(methodName);
        if (params != null && params.length > 0) {
            for (int i = 0; i < params.length; ++i) {
                if (params[i] != null) {
                    Object value;
                    if (params[i] instanceof String) {
                        // escape so the value stays inside the quoted JS string
                        String text = ((String) params[i]).replace("\\", "\\\\").replace("'", "\\'")
                                .replace("\n", "\\n").replace("\r", "\\r");
                        value = "'" + text + "'";
                    }else{
                        value = params[i];
                    }
                    // Non-strings go through String.valueOf, so numbers and booleans stay
                    // unquoted.
                    callEvent.append(value);
                    if (i != params.length - 1) {
                        callEvent.append(",");
                    }
                }
            }
        }

        callEvent.append(");");
        this.runScript(callEvent.toString());
    }

}
