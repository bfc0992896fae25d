/*
 * Holds one file entry from a JSON response. @SerializedName maps snake_case keys such as
 * create_time and download_url to camelCase properties. It is a plain class, so equality is by
 * reference, and its var properties can change after parsing.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class UserFileListData(
    @SerializedName("canDelete")
    var canDelete: String,
    @SerializedName("create_time")
    var createTime: Long,
    @SerializedName("creator")
    var creator: String,
    @SerializedName("deleted")
    var deleted: String,
    @SerializedName("download_url")
    var downloadUrl: String,
    @SerializedName("fileLocation")
    var fileLocation: String,
    @SerializedName("fileType")
    var fileType: Int,
    @SerializedName("id")
    var id: String,
    @SerializedName("modifier")
    var modifier: String,
    @SerializedName("modify_time")
    var modifyTime: Long,
    @SerializedName("name")
    var name: String,
    @SerializedName("size")
    var size: Int,
    @SerializedName("version")
    var version: Int
) : Parcelable
