package com.daldero.module.user.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 描述：登录的用户模型
 */
@Parcelize
data class LoginUserModel(
    @SerializedName("isLogin")
    var isLogin: Int,
    @SerializedName("sessionid")
    var sessionid: String
) : Parcelable
