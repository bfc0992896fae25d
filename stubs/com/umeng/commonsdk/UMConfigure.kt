// Stand-in for Umeng's common SDK (com.umeng.commonsdk), a service: init is recorded, and the
// device id (OAID) answers with the device's Android id.
package com.umeng.commonsdk

import android.content.Context
import android.provider.Settings

object UMConfigure {
    const val DEVICE_TYPE_PHONE = 1

    fun interface OnGetOaidListener {
        fun onGetOaid(oaid: String?)
    }

    private var logEnabled = false
    private var appKey: String? = null
    private var initialized = false

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String?) {
        this.appKey = appKey
    }

    @JvmStatic
    fun init(context: Context, appKey: String, channel: String?, deviceType: Int, pushSecret: String?) {
        this.appKey = appKey
        initialized = true
    }

    @JvmStatic
    fun getOaid(context: Context, listener: OnGetOaidListener) {
        listener.onGetOaid(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID))
    }
}
