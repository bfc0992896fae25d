/*
 * Holds one user record parsed from JSON by Gson, with each @SerializedName key mapped to the
 * property of the same name, and passed between Android components as a Parcelable.
 * Account-binding flags arrive as Boolean, while isGuest and isPushDown are Int. Times stay as raw
 * String, so nothing here parses them. As a data class it compares and copies by all 25 fields.
 */
package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class User(
	@SerializedName("appleName") val appleName: String,
	@SerializedName("avatar") val avatar: String,
	@SerializedName("bindApple") val bindApple: Boolean,
	@SerializedName("bindFacebook") val bindFacebook: Boolean,
	@SerializedName("bindMobile") val bindMobile: Boolean,
	@SerializedName("bindQq") val bindQq: Boolean,
	@SerializedName("bindWx") val bindWx: Boolean,
	@SerializedName("coinAmount") val coinAmount: Int,
	@SerializedName("downTime") val downTime: String,
	@SerializedName("email") val email: String,
	@SerializedName("fullVipTime") val fullVipTime: String,
	@SerializedName("id") val id: Int,
	@SerializedName("intro") val intro: String,
	@SerializedName("isGuest") val isGuest: Int,
	@SerializedName("isPushDown") val isPushDown: Int,
	@SerializedName("lastLoginImei") val lastLoginImei: String,
	@SerializedName("mobile") val mobile: String,
	@SerializedName("nickName") val nickName: String,
	@SerializedName("qqName") val qqName: String,
	@SerializedName("shortVipTime") val shortVipTime: String,
	@SerializedName("userCreateTime") val userCreateTime: String,
	@SerializedName("vipTime") val vipTime: String,
	@SerializedName("wxName") val wxName: String,
	@SerializedName("wxOpenid") val wxOpenid: String,
	@SerializedName("wxUnionid") val wxUnionid: String
) : Parcelable
