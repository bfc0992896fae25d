// Stand-in for the Tencent ad SDK (com.qq.e), an ad service: it serves no ads, so every splash
// fetch ends in its listener's onNoAD.
package com.qq.e.ads.splash

import android.content.Context
import android.view.ViewGroup
import com.qq.e.comm.compliance.DownloadConfirmListener
import com.qq.e.comm.util.AdError

interface SplashADListener {
    fun onADDismissed()
    fun onNoAD(adError: AdError)
    fun onADPresent()
    fun onADClicked()
    fun onADTick(millisUntilFinished: Long)
    fun onADExposure()
    fun onADLoaded(expireTimestamp: Long)
}

class SplashAD(private val context: Context, private val posId: String, private val listener: SplashADListener) {
    private var downloadConfirmListener: DownloadConfirmListener? = null

    fun setDownloadConfirmListener(listener: DownloadConfirmListener) {
        downloadConfirmListener = listener
    }

    fun fetchAndShowIn(container: ViewGroup) {
        listener.onNoAD(AdError(NO_AD, "no ad for $posId"))
    }

    companion object {
        const val NO_AD = 5004
    }
}
