// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a sign-in and payment service.
package com.tencent.mm.opensdk.modelmsg

import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

object SendAuth {
    class Req : BaseReq() {
        var scope: String? = null
        var state: String? = null
    }

    /** The answer to an authorisation request: [code] is what the app's server exchanges for a login. */
    class Resp(bundle: Bundle) : BaseResp() {
        val code: String? = bundle.getString("_wxapi_sendauth_resp_token")

        init {
            errCode = bundle.getInt("_wxapi_baseresp_errcode")
        }
    }
}
