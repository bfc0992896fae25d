/*
 * Parcelable, mutable login event holding an integer login type plus user and config strings.
 */
package com.daldero.module.user.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginEventData(
    var loginType: Int,
    var loginUserStr: String,
    var loginConfigStr: String
) : Parcelable
