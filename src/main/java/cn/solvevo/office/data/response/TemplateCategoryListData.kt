/*
 * Response body pairing a category list with a topic list, each read by Gson under its annotated
 * key and parcelable as a whole.
 */
package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint(value = ["ParcelCreator"])
@Parcelize
data class TemplateCategoryListData(
    @SerializedName("categoryList")
    val categoryList: List<Category>,
    @SerializedName("topicList")
    val topicList: List<Topic>
) : Parcelable
