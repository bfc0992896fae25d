// Stand-in for the WeChat SDK (com.tencent.mm.opensdk), a sign-in and payment service.
package com.tencent.mm.opensdk.modelbase

abstract class BaseReq

abstract class BaseResp {
    /** 0 when the user agreed. */
    var errCode: Int = 0
}
