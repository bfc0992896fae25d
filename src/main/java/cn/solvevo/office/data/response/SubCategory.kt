/*
 * Subcategory record parsed by Gson, carrying its parent id and nested template list; being
 * Parcelable, it can be passed between Android components.
 */
package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * The lint suppression silences the ParcelCreator check, since Parcelize generates the CREATOR
 * itself.
 */
@SuppressLint(value = ["ParcelCreator"])
@Parcelize
data class SubCategory(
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
    @SerializedName("templateist")
    val templateist: List<Templateist>
) : Parcelable
