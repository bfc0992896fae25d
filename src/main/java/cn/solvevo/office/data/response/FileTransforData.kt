/*
 * Carries a file's name, token, URL, user id and file id as mutable strings, each bound to its
 * same-named JSON key. Parcelize makes it Parcelable.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class FileTransforData(
    @SerializedName("fileName")
    var fileName: String,
    @SerializedName("token")
    var token: String,
    @SerializedName("fileUrl")
    var fileUrl: String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("fileId")
    var fileId: String
) : Parcelable
