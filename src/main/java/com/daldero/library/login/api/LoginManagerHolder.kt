/*
 * A single shared instance collects third-party login and share settings through chainable
 * setters, then passes them to UmManagerHolder and WxManagerHolder. Callers set the context, debug
 * flag and platform configs first. initLog applies the log switch and runs the Um pre-init.
 * initAll runs the Um init, Wx registration, then the Wx and QQ share configs. Each step checks
 * its own fields and, when any are missing, only logs and returns, so one absent platform config
 * never stops the others. login and clearWxAuth forward directly to the holders.
 */
package com.daldero.library.login.api

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.daldero.library.login.UmManagerHolder
import com.daldero.library.login.WxManagerHolder
import com.daldero.library.login.db.LoginLogger
import com.daldero.library.login.db.OaidCallback
import com.daldero.library.login.db.UmLoginCallbacks
import kotlin.LazyThreadSafetyMode

class LoginManagerHolder private constructor() {
    private var context: Context? = null
    private var wxAppid: String? = null
    private var umAppkey: String? = null
    private var umChannel: String? = null
    private var debug: Boolean = false
    private var wxKey: String? = null
    private var wxProvide: String? = null
    private var qqAppid: String? = null
    private var qqKey: String? = null
    private var qqProvide: String? = null
    private var loginCallbacks: OaidCallback? = null

    /**
     * Never null, so initUmSdk passes it on without checking it.
     */
    private var umSecret: String = ""

    companion object {
        /**
         * A SYNCHRONIZED lazy makes the first getInstance call from any thread build the single
         * instance that every later call shares.
         */
        private val instanceLazy: Lazy<LoginManagerHolder> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LoginManagerHolder() }

        fun getInstance(): LoginManagerHolder {
            return instanceLazy.value
        }
    }

    /**
     * 初始化友盟SDK
     */
    private fun initUmSdk() {
        // setUmConfig turns a null channel into "", so this check fails only when no Um config was
        // set at all or the context is missing.
        if (context == null || umAppkey == null || umChannel == null) {
            ToastUtils.showShort("初始化失败！")
            LoginLogger.log("initUmSDK初始化失败,请检测context,umAppkey,umChannel")
            return
        }
        // loginCallbacks stays null unless the deprecated setUmConfigWithCallbacks supplied one.
        UmManagerHolder.instance.init(
            context!!, umAppkey!!, umChannel!!,
            umSecret, debug, loginCallbacks
        )
        LoginLogger.log("initUmSDK初始化完成")
    }

    /**
     * 初始化微信SDK
     */
    private fun initWxSdk() {
        // Unlike setShareWx, registration also rejects an empty appid; for example,
        // setWxConfig("", "k", "p") skips registration but still applies the share config.
        if (context == null || wxAppid == null || wxAppid!!.isEmpty()) {
            LoginLogger.log("initWxSDK初始化失败,请检测context,wxAppid")
            return
        }
        WxManagerHolder.instance.regToWx(context!!, wxAppid!!)
        LoginLogger.log("initWxSDK初始化完成")
    }

    /**
     * U-APP预初始化SDK
     */
    private fun preInitUmSdk() {
        // Needs the same fields as the full init, so setContext and setUmConfig must run before
        // initLog, or the pre-init is skipped with only a log line.
        if (context == null || umAppkey == null || umChannel == null) {
            LoginLogger.log("preInitUmSDK预初始化失败,请检测context,umAppkey,umChannel")
            return
        }
        UmManagerHolder.instance.preInit(context!!, umAppkey!!, umChannel!!)
        LoginLogger.log("preInitUmSDK预初始化完成")
    }

    /**
     * 设置QQ分享配置
     */
    private fun setShareQq() {
        if (qqAppid == null || qqKey == null || qqProvide == null) {
            LoginLogger.log("setShareQQ初始化失败,qqAppid,qqKey,qqProvide")
            return
        }
        UmManagerHolder.instance.setQqConfig(qqAppid!!, qqKey!!, qqProvide!!)
        LoginLogger.log("setShareQQ设置完成")
    }

    /**
     * 设置微信分享配置
     */
    private fun setShareWx() {
        // setWxConfig always assigns all three fields together, so this guard fails only when
        // setWxConfig was never called.
        if (wxAppid == null || wxKey == null || wxProvide == null) {
            LoginLogger.log("setShareWX初始化失败,wxAppid,wxKey,wxProvide")
            return
        }
        UmManagerHolder.instance.setWxConfig(wxAppid!!, wxKey!!, wxProvide!!)
        LoginLogger.log("setShareWX设置完成")
    }

    /**
     * 按debug设置log，并预初始化友盟
     * */
    fun initLog() {
        // debug is read at call time, so setDebug must come before initLog to take effect.
        LogUtils.getConfig().setLogSwitch(debug)
        //预初始化下
        preInitUmSdk()
    }

    /**
     * 初始化所有SDK，需先设置各项配置
     */
    fun initAll() {
        LoginLogger.log("---------初始化配置开始---------")
        // The steps are independent: a failed check inside one returns from that step only, and
        // the next still runs.
        initUmSdk()
        initWxSdk()
        setShareWx()
        setShareQq()
        LoginLogger.log("---------初始化配置结束---------")
    }


    /**
     * 调用 三方平台 登录
     */
    fun login(context: Activity, platform: SHARE_MEDIA, callbacks: UmLoginCallbacks) {
        UmManagerHolder.instance.loginWithPlatform(context, platform, callbacks)
    }


    /**
     * 发起微信授权请求
     */
    fun clearWxAuth() {
        // Only delegates to WxManagerHolder.sendAuthRequest; no field of this class is read or
        // reset.
        WxManagerHolder.instance.sendAuthRequest()
    }


    /**
     * The singleton keeps this context for the whole process; only the init steps read it.
     */
    fun setContext(context: Context): LoginManagerHolder {
        this.context = context
        return this
    }

    fun setDebug(debug: Boolean): LoginManagerHolder {
        this.debug = debug
        return this
    }

    /**
     * Null optional arguments become empty strings. For example, setUmConfig("k", null, null)
     * leaves umChannel "", which passes the null checks in preInitUmSdk and initUmSdk.
     */
    fun setUmConfig(umAppid: String, umChannel: String?, umSecret: String?): LoginManagerHolder {
        this.umAppkey = umAppid
        this.umChannel = umChannel ?: ""
        this.umSecret = umSecret ?: ""
        return this
    }

    /**
     * 友盟配置，参数二、三为空时使用空字符串
     */
    @Deprecated("为了防止请求数据时,没有获取到oaid,方法已在1.0.4废弃，请使用不带LoginCallbacks的重载方法,oaid请使用LoginLiveData获取,后续将移除该方法")
    fun setUmConfigWithCallbacks(
        umAppid: String,
        umChannel: String?,
        umSecret: String?,
        callbacks: OaidCallback?
    )
            : LoginManagerHolder {
        // Same conversions as setUmConfig, plus storing the callbacks that initUmSdk forwards to
        // UmManagerHolder.init.
        this.umAppkey = umAppid
        this.umChannel = umChannel ?: ""
        this.umSecret = umSecret ?: ""
        this.loginCallbacks = callbacks
        return this
    }

    /**
     * All three parameters are non-null, so setShareQq's guard fails only when this setter was
     * never called.
     */
    fun setQqConfig(qqAppid: String, qqKey: String, qqProvide: String): LoginManagerHolder {
        this.qqAppid = qqAppid
        this.qqKey = qqKey
        this.qqProvide = qqProvide
        return this
    }

    fun setWxConfig(wxAppid: String, wxKey: String, wxProvide: String): LoginManagerHolder {
        this.wxAppid = wxAppid
        this.wxKey = wxKey
        this.wxProvide = wxProvide
        return this
    }

}
