/*
 * Keeps one IWXAPI registered under an app id and sends the authorization request through it.
 * regToWx must run before sendAuthRequest; until it does, wxApi is null and sendAuthRequest sends
 * nothing.
 */
package com.daldero.library.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信管理类
 */
class WxManagerHolder private constructor() {
    //微信api
    var wxApi: IWXAPI? = null

    //appId
    private var appId: String = ""

    /**
     * 发送请求
     */
    fun sendAuthRequest() {
        wxApi?.run {
            val req = SendAuth.Req()
            // Scope and state are fixed strings; the state value comes back unchanged with the
            // authorization response.
            req.scope = "snsapi_userinfo"
            req.state = "zj_sdk"
            sendReq(req)
        }
    }

    /**
     * 注册
     * @param context 上下文
     * @param appId Appid
     */
    fun regToWx(context: Context, appId: String) {
        this.appId = appId
        val wxApi = WXAPIFactory.createWXAPI(
            context,
            appId, true
        )
        wxApi.registerApp(this.appId)
        //微信刷新时重新注册
        context.registerReceiver(
            object : BroadcastReceiver() {
                // Re-registers on the refresh broadcast, reading the appId field at that moment
                // rather than the original argument.
                override fun onReceive(context: Context?, intent: Intent?) {
                    wxApi.registerApp(this@WxManagerHolder.appId)
                }
            },
            IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        // The field is set only after registerApp has run and the receiver is registered.
        this.wxApi = wxApi
    }
    companion object {
        val instance: WxManagerHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            WxManagerHolder()
        }
    }
}
