package com.daldero.library.ad.api

import android.app.Application
import android.widget.FrameLayout
import com.daldero.library.ad.AdCallbacks
import com.daldero.library.ad.AdContentData
import com.daldero.library.ad.R
import com.daldero.library.ad.errors.AdErrorCode
import com.daldero.library.ad.view.splash.AdSplashGDTHolder
import com.daldero.library.ad.view.splash.AdSplashToutiaoHolder
import com.google.gson.Gson
import android.app.Activity

/**
 * Shows the first ad of a slot's list with the holder of its platform; every path ends in the
 * callbacks (shown and closed, or failed).
 */
class AdManagerHolder {

    /** Shows a splash ad in [container]. */
    fun loadAdAndShow(ads: List<*>, container: FrameLayout, callbacks: AdCallbacks) {
        // The container must sit in an Activity; the cast throws otherwise.
        val activity = container.context as Activity
        // Only the first entry counts. Whatever its type, it goes through JSON into AdContentData,
        // so any object with the same field names works. An empty list gives null.
        val data = ads.firstOrNull()?.let { gson.fromJson(gson.toJson(it), AdContentData::class.java) }
        // A missing entry, or an unknown or absent platform, fails as empty; with no entry the log
        // id is 0.
        when (data?.platform) {
            PLATFORM_TOUTIAO -> AdSplashToutiaoHolder(activity, data, container, callbacks).showSplashAd()
            PLATFORM_GDT -> AdSplashGDTHolder(activity, data, container, callbacks).showSplashAd()
            else -> callbacks.onFail(data?.adLogId ?: 0, activity.getString(R.string.lib_ad_error_null), AdErrorCode.emptyAdCode())
        }
    }

    /** An ad without a place to show it in: there is nothing to show, so it fails as empty. */
    fun loadAdAndShow(ads: List<*>, callbacks: AdCallbacks) {
        val data = ads.firstOrNull()?.let { gson.fromJson(gson.toJson(it), AdContentData::class.java) }
        // The message is empty until initSDK has run, because application is null until then.
        callbacks.onFail(data?.adLogId ?: 0, application?.getString(R.string.lib_ad_error_null) ?: "", AdErrorCode.emptyAdCode())
    }

    /** The SDKs' settings; [build] keeps them, [initSDK] starts the SDKs. */
    class Builder {
        private var application: Application? = null
        private var gdtAppId = ""
        private var ttAppId = ""
        private var ksAppId = ""
        private var debug = false
        private var showDownload = false

        fun setApplication(application: Application) = apply { this.application = application }
        fun setGDTAppid(appId: String) = apply { gdtAppId = appId }
        fun setTtAppid(appId: String) = apply { ttAppId = appId }
        fun setKsAppid(appId: String) = apply { ksAppId = appId }
        fun setIsDebug(debug: Boolean) = apply { this.debug = debug }
        fun setShowDownload(showDownload: Boolean) = apply { this.showDownload = showDownload }

        /**
         * Returns the same builder; nothing takes effect until initSDK.
         */
        fun build(): Builder = this

        /**
         * Writes into the companion, so the last builder to call it sets the values for every
         * AdManagerHolder.
         */
        fun initSDK() {
            Companion.application = application
            needConfirm = showDownload
        }
    }

    companion object {
        private const val PLATFORM_TOUTIAO = "toutiao"
        private const val PLATFORM_GDT = "gdt"
        private val gson = Gson()
        private var application: Application? = null
        /**
         * False until initSDK runs.
         */
        private var needConfirm = false

        /** Whether an ad's download asks the user first. */
        fun needDownloadConfirm(): Boolean = needConfirm
    }
}
