package com.daldero.library.login.db

import com.umeng.socialize.bean.SHARE_MEDIA

/** Gets the device id (OAID) once the analytics SDK has it. */
interface OaidCallback {
    fun onOaidResult(oaid: String)
}

/** Follows a sign-in through a platform (WeChat, QQ): started, the user's details, failed, cancelled. */
interface UmLoginCallbacks {
    fun onLoginStart(media: SHARE_MEDIA?)
    /**
     * Only success gets a non-null platform; the other callbacks may get null media.
     */
    fun onLoginSuccess(platform: SHARE_MEDIA, data: HashMap<String, Any>)
    fun onLoginError(media: SHARE_MEDIA?, action: Int, throwable: Throwable?)
    fun onLoginCancel(media: SHARE_MEDIA?, action: Int)
}
