// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a sign-in and payment service. WeChat is not
// on this device: an authorisation request is answered the way WeChat answers, by starting the app's
// <package>.wxapi.WXEntryActivity with an agreed answer carrying a new one-time code; a payment
// request goes nowhere and is never reported paid.
package com.tencent.mm.opensdk.openapi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq)
    fun onResp(resp: BaseResp)
}

interface IWXAPI {
    fun registerApp(appId: String): Boolean
    fun sendReq(req: BaseReq): Boolean
    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean
}

object WXAPIFactory {
    @JvmStatic
    fun createWXAPI(context: Context, appId: String): IWXAPI = createWXAPI(context, appId, false)

    @JvmStatic
    fun createWXAPI(context: Context, appId: String, checkSignature: Boolean): IWXAPI = StandInWXAPI(context.applicationContext)
}

private class StandInWXAPI(private val context: Context) : IWXAPI {
    override fun registerApp(appId: String): Boolean = true

    override fun sendReq(req: BaseReq): Boolean {
        if (req !is SendAuth.Req) return false
        val answer = Bundle().apply {
            putInt("_wxapi_command_type", COMMAND_SENDAUTH)
            putInt("_wxapi_baseresp_errcode", 0)
            putString("_wxapi_sendauth_resp_token", "wxcode-" + UUID.randomUUID())
        }
        context.startActivity(Intent().setComponent(ComponentName(context.packageName, context.packageName + ".wxapi.WXEntryActivity"))
            .putExtras(answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    override fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
        val extras = intent.extras ?: return false
        if (extras.getInt("_wxapi_command_type") != COMMAND_SENDAUTH) return false
        handler.onResp(SendAuth.Resp(extras))
        return true
    }

    companion object {
        const val COMMAND_SENDAUTH = 1
    }
}
