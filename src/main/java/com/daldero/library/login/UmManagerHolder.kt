/*
 * Wraps the UMConfigure, PlatformConfig and UMShareAPI calls used for SDK setup, QQ and WeChat
 * platform keys, and third-party login. preInit and init configure the SDK; init also requests the
 * OAID and routes it either to the given OaidCallback or, when none is given, to
 * LoginLiveData.instance.loginLiveData. setQqConfig and setWxConfig register app keys and
 * file-provider authorities for those platforms. loginWithPlatform forwards each UMAuthListener
 * event to UmLoginCallbacks and turns the raw user-info map into a fixed set of keys.
 */
package com.daldero.library.login

import android.app.Activity
import android.content.Context

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import com.daldero.library.login.db.OaidCallback
import com.daldero.library.login.db.UmLoginCallbacks

/**
 * 友盟管理类
 */
class UmManagerHolder private constructor() {

    companion object {
        /**
         * Built on first access under a lock, so every caller gets the same instance.
         */
        val instance: UmManagerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UmManagerHolder()
        }
    }

    /**
     * 配置信息
     * @param context 上下文
     * @param umAppkey umAppkey信息
     * @param logEnable 是否打印日志
     * @param oaidCallback OAID回调，为空时通过LoginLiveData发送
     */
    fun init(
        context: Context,
        umAppkey: String,
        umChannel: String?,
        umLogSecret: String?,
        logEnable: Boolean,
        oaidCallback: OaidCallback?
    ) {
        UMConfigure.setLogEnabled(logEnable)
        // umChannel and umLogSecret may be null and go to UMConfigure.init as given; the device
        // type is fixed to phone.
        UMConfigure.init(context, umAppkey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, umLogSecret)
        //获取OAID 完成
        UMConfigure.getOaid(context) { id ->
            if (oaidCallback == null) {
                // With no OaidCallback the id goes out through LiveData.postValue, which can be
                // called from any thread; in both branches a null id is sent as an empty string.
                LoginLiveData.instance.loginLiveData.postValue(id ?: "")
            } else {
                oaidCallback.onOaidResult(id ?: "")
            }
        }
        //页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 预初始化
     * @param context 上下文
     * @param umAppkey umAppkey信息
     */
    fun preInit(
        context: Context,
        umAppkey: String,
        umChannel: String
    ) {
        // Passes the key and channel to UMConfigure.preInit; umChannel is non-null here, unlike in
        // init.
        UMConfigure.preInit(context, umAppkey, umChannel)
    }

    /**
     * QQ分享 AndroidManifest.xml中配置 provider
     * <provider
     * android:name="com.umeng.socialize.provider.UMFileProvider"
     * android:authorities="com.xxx.xxx.fileprovider"
     * tools:replace="android:authorities"
     * android:exported="false"
     * android:grantUriPermissions="true">
     * <meta-data
     * android:name="android.support.FILE_PROVIDER_PATHS"
     * android:resource="@xml/umeng_share_paths" />
     * </provider>
     * @param qqAppid
     * @param qqKey
     * @param qqProvide
     */

    fun setQqConfig(qqAppid: String, qqKey: String, qqProvide: String) {
        PlatformConfig.setQQZone(qqAppid, qqKey)
        PlatformConfig.setQQFileProvider(qqProvide)
    }

    /**
     * 微信分享 AndroidManifest.xml中配置 provider
     * <provider
     * android:name="com.umeng.socialize.provider.UMFileProvider"
     * android:authorities="com.xxx.xxx.fileprovider"
     * tools:replace="android:authorities"
     * android:exported="false"
     * android:grantUriPermissions="true">
     * <meta-data
     * android:name="android.support.FILE_PROVIDER_PATHS"
     * android:resource="@xml/umeng_share_paths" />
     * </provider>
     * @param wxAppid
     * @param wxKey
     * @param wxProvide
     */
    fun setWxConfig(wxAppid: String, wxKey: String, wxProvide: String) {
        PlatformConfig.setWeixin(wxAppid, wxKey)
        PlatformConfig.setWXFileProvider(wxProvide)
    }

    /**
     * 发起登录请求
     * @param context 上下文
     * @param platform 类型
     * @param umLoginCallbacks
     */
    fun loginWithPlatform(
        context: Activity,
        platform: SHARE_MEDIA,
        umLoginCallbacks: UmLoginCallbacks
    ) {
        // The config asks the SDK to authorize before fetching user info, and it is set on the
        // UMShareAPI object before getPlatformInfo, so it applies to this request.
        var config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true)
        val api = UMShareAPI.get(context)
        api.setShareConfig(config)
        api
            .getPlatformInfo(context, platform, object : UMAuthListener {
                override fun onStart(media: SHARE_MEDIA?) {
                    umLoginCallbacks.onLoginStart(media)
                }

                override fun onComplete(media: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
                    // A null data map ends the callback without reporting success or failure.
                    data?.run {
                        HashMap<String, Any>().run {
                            //唯一id
                            this["openid"] = data["uid"].orEmpty()
                            //昵称
                            this["nickName"] = data["name"].orEmpty()
                            //性别
                            val sex = data["gender"].toString()
                            // toString turns a missing gender into the text "null", so "男" gives
                            // 1, "女" gives 2, and a missing or any other value gives 0.
                            val sexCode = when (sex) {
                                "男" -> 1
                                "女" -> 2
                                else -> 0
                            }
                            this["sex"] = sexCode
                            this["avatar"] = data["iconurl"].orEmpty()
                            this["city"] = data["city"].orEmpty()
                            this["province"] = data["province"].orEmpty()
                            // Reports the platform argument of loginWithPlatform, not the media
                            // passed to onComplete.
                            umLoginCallbacks.onLoginSuccess(platform, this)
                        }
                    }
                }

                override fun onError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?) {
                    umLoginCallbacks.onLoginError(media, action, throwable)
                }

                override fun onCancel(media: SHARE_MEDIA?, action: Int) {
                    umLoginCallbacks.onLoginCancel(media, action)
                }

            })
    }
}
