package com.daldero.module.user.data

/** What a login screen did; [value] travels in LoginEventData.loginType. */
enum class LoginStatus(val value: Int) {
    /**
     * Keep the numbers fixed: value is sent, not the position in the enum.
     */
    PHONE_LOGIN(1),
    WECHAT_LOGIN(2),
    USER_LOGOUT(3),
    USER_LOGOFF(4)
}
