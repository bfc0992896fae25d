/*
 * Holds the string fields of a payment request that is nested inside an order response. Gson fills
 * each property from the JSON key named in its annotation.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is a non-null String, timestamp included, so numeric values arrive as text.
 * Parcelize writes and reads all seven properties in their declared order.
 */
@Parcelize
data class PayParam(
        @SerializedName("appid")
        val appid: String,
        @SerializedName("noncestr")
        val noncestr: String,
        @SerializedName("partnerid")
        val partnerid: String,
        @SerializedName("paypackage")
        val paypackage: String,
        @SerializedName("prepayid")
        val prepayid: String,
        @SerializedName("sign")
        val sign: String,
        @SerializedName("timestamp")
        val timestamp: String
) : Parcelable
