/*
 * Receives WeChat's callback intent: onCreate hands it to the shared WeChat API, which calls back
 * onReq or onResp, then finishes so the screen never stays. If that API is null, nothing is
 * handled.
 */
package cn.solvevo.office.wxapi

import android.app.Activity
import android.os.Bundle
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.WxManagerHolder
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Where WeChat answers an authorisation: an agreed answer's code goes to the WeChat login screen. */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxManagerHolder.instance.wxApi?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // errCode 0 is success; failed or cancelled answers, and other kinds of response, post
        // nothing.
        if (resp is SendAuth.Resp && resp.errCode == 0 && resp.code != null) {
            LoginLiveData.instance.cancelLiveData.postValue(resp.code)
        }
    }
}
