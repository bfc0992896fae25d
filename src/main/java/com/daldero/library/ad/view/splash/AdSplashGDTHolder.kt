/*
 * Shows a splash ad in a caller-supplied FrameLayout through the SplashAD SDK class and relays its
 * events to AdCallbacks, each tagged with data.adLogId. showSplashAd builds the SplashAD with an
 * inline listener, then calls fetchAndShowIn, which loads and renders in one step. Dismissal maps
 * to onClose, no fill to onFail, exposure to onAdShow and clicks to onClick. onDestroyX drops the
 * held SplashAD when the lifecycle owner is destroyed.
 */
package com.daldero.library.ad.view.splash

import android.app.Activity
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner

import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.api.AdManagerHolder
import com.daldero.library.ad.view.BaseAdHolder

import com.daldero.library.ad.download.DownloadConfirmHelper

/**
 * 广点通渲染器
 */
class AdSplashGDTHolder constructor(
    context: Activity, private val data: AdContentData, private val mFrameLayout: FrameLayout,
    private var adCallbacks: AdCallbacks
) : BaseAdHolder(context) {
    private var splashAd: SplashAD? = null


    //显示开屏广告
    fun showSplashAd() {
        splashAd = SplashAD(context, data.adCodeId, object : SplashADListener {
            override fun onADDismissed() {
                adCallbacks.onClose()
            }

            override fun onNoAD(adError: AdError) {
                adCallbacks.onFail(data.adLogId, adError.errorMsg, adError.errorCode)
            }

            override fun onADPresent() {

            }

            override fun onADClicked() {
                adCallbacks.onClick(data.adLogId)
            }

            override fun onADTick(millisUntilFinished: Long) {
            }

            override fun onADExposure() {
                adCallbacks.onAdShow(data.adLogId)
            }

            override fun onADLoaded(expireTimestamp: Long) {
                // The download-confirm listener is attached only after the ad has loaded, and only
                // when AdManagerHolder.needDownloadConfirm() is true; the ?. call skips it if
                // splashAd is null at that moment.
                if (AdManagerHolder.needDownloadConfirm()) {
                    splashAd?.setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER)
                }
            }
        })
        splashAd?.fetchAndShowIn(mFrameLayout)
    }

    override fun onDestroyX(owner: LifecycleOwner) {
        super.onDestroyX(owner)

        if (splashAd != null) {
            splashAd = null
        }
    }


}
