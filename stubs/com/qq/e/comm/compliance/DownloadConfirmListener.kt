// Stand-in for the Tencent ad SDK (com.qq.e), an ad service that serves no ads.
package com.qq.e.comm.compliance

import android.app.Activity

/** Asked before an ad starts a download; [confirm] runs it. */
fun interface DownloadConfirmListener {
    fun onDownloadConfirm(activity: Activity, scenes: Int, infoUrl: String, confirm: Runnable)
}
