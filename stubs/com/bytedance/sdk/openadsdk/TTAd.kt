// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service: it serves no ads, so
// every splash request ends in its listener's onError.
package com.bytedance.sdk.openadsdk

import android.content.Context
import android.view.View

object TTAdConstant {
    const val INTERACTION_TYPE_DOWNLOAD = 4
}

object TTAdLoadType {
    const val LOAD = 3
}

class AdSlot private constructor(val codeId: String?) {
    class Builder {
        private var codeId: String? = null

        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        /**
         * These setters ignore their arguments, so only the code id reaches the built slot.
         */
        fun setSupportDeepLink(support: Boolean) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setAdLoadType(type: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun build() = AdSlot(codeId)
    }
}

interface TTAppDownloadListener {
    fun onIdle()
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?)
    fun onInstalled(fileName: String?, appName: String?)
}

interface TTSplashAd {
    val splashView: View?
    val interactionType: Int
    fun setSplashInteractionListener(listener: AdInteractionListener)
    fun setDownloadListener(listener: TTAppDownloadListener)

    interface AdInteractionListener {
        fun onAdClicked(view: View, type: Int)
        fun onAdShow(view: View, type: Int)
        fun onAdSkip()
        fun onAdTimeOver()
    }
}

interface TTAdNative {
    interface SplashAdListener {
        fun onError(code: Int, message: String)
        fun onSplashAdLoad(ad: TTSplashAd)
        fun onTimeout()
    }

    fun loadSplashAd(adSlot: AdSlot, listener: SplashAdListener, timeout: Int)
}

interface TTAdManager {
    fun createAdNative(context: Context): TTAdNative
}

object TTAdSdk {
    private const val NO_AD = 20001

    private val manager = object : TTAdManager {
        override fun createAdNative(context: Context): TTAdNative = object : TTAdNative {
            // This calls onError at once on the calling thread and ignores timeout. It never calls
            // onSplashAdLoad or onTimeout, unlike the real SDK, which requests an ad over the
            // network and answers later.
            override fun loadSplashAd(adSlot: AdSlot, listener: TTAdNative.SplashAdListener, timeout: Int) {
                listener.onError(NO_AD, "no ad for ${adSlot.codeId}")
            }
        }
    }

    @JvmStatic
    fun getAdManager(): TTAdManager = manager
}
