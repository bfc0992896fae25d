/*
 * Holds one key and value string pair that Gson reads from JSON and that can be passed between
 * Android components as a Parcelable.
 */
package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * The lint suppression hides the missing-CREATOR warning, because Parcelize generates the
 * Parcelable code.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class OcrChildData(@SerializedName("key")
                        var key: String,
                        @SerializedName("value")
                        var value: String) : Parcelable
