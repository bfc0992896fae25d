package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A template: its id opens it as a new file; its file address tells a spreadsheet from a document. */
@SuppressLint("ParcelCreator")
@Parcelize
data class Templateist(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("fileUrl")
    val fileUrl: String
) : Parcelable
