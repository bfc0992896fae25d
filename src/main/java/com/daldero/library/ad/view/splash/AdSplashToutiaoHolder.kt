/*
 * Loads a splash ad through the TTAdNative SDK client, puts its view into the given FrameLayout
 * and relays show, click, close, failure and timeout events to AdCallbacks, each tagged with
 * data.adLogId. showSplashAd gets the client from ToutiaoAdManager, and requestSplashAd builds the
 * AdSlot and starts loadSplashAd with a 5000 ms limit. On a successful load the container is
 * cleared and filled with the splash view, then an interaction listener is attached; download-type
 * ads also get a TTAppDownloadListener. onDestroyX empties the container again.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.view.BaseAdHolder

/**
 * 开屏广告渲染器
 */
class AdSplashToutiaoHolder constructor(
    context: Activity, private val data: AdContentData, private val frameLayout: FrameLayout?,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    /**
     * Passed as the last argument of loadSplashAd; if no result arrives within this many
     * milliseconds, onTimeout reports a failure.
     */
    private val timeoutMs = 5000


    /**
     * 显示广告
     */
    fun showSplashAd() {
        // If createAdNative returns null, the ?. at loadSplashAd skips the request and no callback
        // is made.
        requestSplashAd(com.daldero.library.ad.ToutiaoAdManager.get().createAdNative(context))
    }


    /**
     * Both sizes default to 1080 by 1920 and serve as the accepted image size and, converted to
     * Float, as the express view size.
     */
    private fun requestSplashAd(adNative: TTAdNative?, adWidth: Int = 1080, adHeight: Int = 1920) {
        var adSlot = AdSlot.Builder()
            .setCodeId(data.adCodeId) //广告位id
            .setSupportDeepLink(true) //是否支持 SDK 自主处理 DeepLink
            .setImageAcceptedSize(adWidth, adHeight)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(adWidth.toFloat(), adHeight.toFloat()) //期望模板广告view的size
            .build()


        adNative?.loadSplashAd(
            adSlot,
            object : TTAdNative.SplashAdListener {
                @MainThread
                override fun onError(code: Int, message: String) {
                    adCallbacks.onFail(data.adLogId, message, code)
                }

                @MainThread
                override fun onSplashAdLoad(ad: TTSplashAd) {
                    // Returns without calling any callback when ObjectUtils.isEmpty reports the ad
                    // as empty.
                    if (com.blankj.utilcode.util.ObjectUtils.isEmpty(ad)) {
                        //对象为空
                        return
                    }
                    //开屏广告view
                    val splashView: View? = ad.splashView
                    // A missing splash view, a null container or a finishing Activity each turn
                    // the load into onFail with the lib_ad_error_null text and
                    // AdErrorCode.emptyAdCode(), and no view is added.
                    if (splashView == null || frameLayout == null || context.isFinishing) {
                        val activity = context
                        if (activity != null) {
                            val message: String? = activity.getString(R.string.lib_ad_error_null)
                            if (message != null) {
                                //赋值fail
                                adCallbacks.onFail(
                                    data.adLogId,
                                    message,
                                    com.daldero.library.ad.errors.AdErrorCode.emptyAdCode()
                                )
                            }
                        }
                        return
                    }
                    // Clearing first leaves the splash view as the container's only child.
                    frameLayout.removeAllViews()
                    frameLayout.addView(splashView)
                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View, type: Int) {
                            adCallbacks.onClick(data.adLogId)
                        }

                        override fun onAdShow(view: View, type: Int) {
                            adCallbacks.onAdShow(data.adLogId)
                        }

                        // Skip and time-over both map to onClose, so the caller sees the same
                        // close event whichever way the ad ends.
                        override fun onAdSkip() {
                            adCallbacks.onClose()
                        }

                        override fun onAdTimeOver() {
                            adCallbacks.onClose()
                        }
                    })
                    // The download listener is attached only when the ad's interaction type is
                    // TTAdConstant.INTERACTION_TYPE_DOWNLOAD.
                    if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                        ad.setDownloadListener(object : TTAppDownloadListener {
                            var hasShow = false
                            override fun onIdle() {

                            }

                            override fun onDownloadActive(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String?,
                                appName: String?
                            ) {
                                if (!hasShow) {
                                    hasShow = true
                                }
                            }

                            override fun onDownloadPaused(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String?,
                                appName: String?
                            ) {

                            }

                            override fun onDownloadFailed(
                                totalBytes: Long,
                                currBytes: Long,
                                fileName: String?,
                                appName: String?
                            ) {

                            }

                            override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {

                            }

                            override fun onInstalled(fileName: String?, appName: String?) {

                            }
                        })
                    }
                }

                // Fires when the timeoutMs limit passes and reports the lib_ad_error_time text
                // with AdErrorCode.timeoutCode().
                @MainThread
                override fun onTimeout() {
                    //赋值fail
                    adCallbacks.onFail(data.adLogId, context.getString(R.string.lib_ad_error_time), com.daldero.library.ad.errors.AdErrorCode.timeoutCode())
                }
            },
            timeoutMs
        )
    }

    /**
     * Removes the splash view from the container so it does not remain after the owner is
     * destroyed.
     */
    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)
        frameLayout?.removeAllViews()
    }
}
