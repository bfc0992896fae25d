/*
 * Reads the single freeCount integer from a JSON response into a Parcelable value.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FreeCountData(
    @SerializedName("freeCount")
    val freeCount: Int
) : Parcelable
