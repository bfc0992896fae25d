/*
 * Pairs a category id and name with a mutable select flag, which defaults to false in Kotlin
 * constructor calls. Parcelize makes it Parcelable.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoryListData(
    @SerializedName("categoryId")
    var categoryId: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("select")
    var select: Boolean = false
) : Parcelable
