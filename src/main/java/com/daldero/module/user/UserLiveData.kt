/*
 * Exposes one shared UserLiveData, built lazily and thread-safely on first access.
 */
package com.daldero.module.user

class UserLiveData private constructor(){

    companion object {
        val instance: UserLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {  UserLiveData() }
    }
}
