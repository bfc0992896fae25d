/*
 * Carries an order response that Gson parses from JSON, with optional payment parameters or a
 * payment URL, and is Parcelable so it can be handed between components.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Only payParam and payUrl are nullable, so code that reads an order must handle either of them
 * being absent.
 */
@Parcelize
data class OrderData(
        @SerializedName("money")
        val money: Int,
        @SerializedName("orderNo")
        val orderNo: String,
        @SerializedName("payParam")
        val payParam: PayParam?,
        @SerializedName("payUrl")
        val payUrl: String?
) : Parcelable
