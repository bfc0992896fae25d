package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A file now stored for the user on the server, by which the editor opens it. */
@SuppressLint("ParcelCreator")
@Parcelize
data class UpLoadFileData(
    @SerializedName("fileId")
    val fileId: String,
    @SerializedName("userId")
    val userId: String
) : Parcelable
