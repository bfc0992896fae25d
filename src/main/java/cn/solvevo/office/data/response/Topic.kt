package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A featured group of templates, shown by its picture on the Templates page. */
@SuppressLint("ParcelCreator")
@Parcelize
data class Topic(
    @SerializedName("name")
    val name: String,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("templateist")
    val templateist: List<Templateist>
) : Parcelable
