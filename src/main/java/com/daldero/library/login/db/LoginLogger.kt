/*
 * Writes the login library's messages to the debug log under one tag.
 */
package com.daldero.library.login.db

import android.util.Log

/** The login library's log. */
object LoginLogger {
    private const val TAG = "LoginManager"

    fun log(message: String) {
        Log.d(TAG, message)
    }
}
