/*
 * Holds one process-wide set of UnPeekLiveData<String> channels for login state changes,
 * cancellation and info-fetch failures, reached through the lazily built instance.
 */
package com.daldero.library.login

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 友盟登录全局共享类
 */
class LoginLiveData private constructor() {
    //状态改变
    val loginLiveData = UnPeekLiveData<String>()

    //取消
    val cancelLiveData = UnPeekLiveData<String>()

    //获取信息失败
    val errorLiveData = UnPeekLiveData<String>()


    companion object {
        val instance: LoginLiveData by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginLiveData()
        }
    }
}
