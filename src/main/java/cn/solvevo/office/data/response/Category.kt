/*
 * Holds one category as Gson reads it from JSON, with each property bound to its same-named key.
 * isHot and parentId stay plain Ints, and its SubCategory list is parceled along with it.
 */
package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the CREATOR, so the lint check for a missing one is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Category(
    @SerializedName("appId")
    val appId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("intro")
    val intro: String,
    @SerializedName("isHot")
    val isHot: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("parentId")
    val parentId: Int,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("subCategoryList")
    val subCategoryList: List<SubCategory>
) : Parcelable
