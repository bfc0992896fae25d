package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One ad to show in a slot: the ad platform, its code id there, and the id its reports log under. */
@SuppressLint("ParcelCreator")
@Parcelize
data class ADViewData(
    @SerializedName("platform")
    val platform: String,
    @SerializedName("adCodeId")
    val adCodeId: String,
    @SerializedName("adLogId")
    val adLogId: Int
) : Parcelable
