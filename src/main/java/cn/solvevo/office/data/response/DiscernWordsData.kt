/*
 * Wraps the JSON content object as a string-to-string map, keeping whatever keys the response
 * carries. Parcelize makes it Parcelable.
 */
package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DiscernWordsData(
    @SerializedName("content")
    val content: Map<String, String>
) : Parcelable
