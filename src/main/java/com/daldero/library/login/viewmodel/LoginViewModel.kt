/*
 * LoginViewModel adds a handleMap hook that ignores every map.
 */
package com.daldero.library.login.viewmodel

class LoginViewModel : BaseLoginViewModel() {

    fun handleMap(map: Map<String, Any?>) {
        // 默认不做处理
    }
}
