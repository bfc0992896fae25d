package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A signed-in (or guest) user and the session the server gave them. */
@SuppressLint("ParcelCreator")
@Parcelize
data class UserInfoData(
    @SerializedName("sessionid")
    val sessionid: String,
    @SerializedName("user")
    val user: User
) : Parcelable
