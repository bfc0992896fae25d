// Stand-in for Umeng share and sign-in (com.umeng.socialize), a service: platform settings are
// kept, and a platform sign-in answers through its listener that sign-in is not available here.
package com.umeng.socialize

import android.app.Activity
import android.content.Context
import com.umeng.socialize.bean.SHARE_MEDIA

object PlatformConfig {
    private val settings = mutableMapOf<String, String>()

    @JvmStatic
    fun setQQZone(appId: String, appKey: String) {
        settings["qq"] = appId
    }

    @JvmStatic
    fun setQQFileProvider(authority: String) {
        settings["qq.provider"] = authority
    }

    @JvmStatic
    fun setWeixin(appId: String, appSecret: String) {
        settings["weixin"] = appId
    }

    @JvmStatic
    fun setWXFileProvider(authority: String) {
        settings["weixin.provider"] = authority
    }
}

interface UMAuthListener {
    fun onStart(media: SHARE_MEDIA?)
    fun onComplete(media: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?)
    fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?)
    fun onCancel(media: SHARE_MEDIA?, action: Int)
}

class UMShareConfig {
    private var needAuthOnGetUserInfo = false

    fun isNeedAuthOnGetUserInfo(need: Boolean): UMShareConfig = apply { needAuthOnGetUserInfo = need }
}

class UMShareAPI private constructor() {
    private var config = UMShareConfig()

    fun setShareConfig(config: UMShareConfig) {
        this.config = config
    }

    fun getPlatformInfo(activity: Activity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        listener.onStart(platform)
        listener.onError(platform, ACTION_GET_PROFILE, UnsupportedOperationException("$platform sign-in is not available here"))
    }

    companion object {
        private const val ACTION_GET_PROFILE = 2
        private val instance = UMShareAPI()

        @JvmStatic
        fun get(context: Context): UMShareAPI = instance
    }
}
