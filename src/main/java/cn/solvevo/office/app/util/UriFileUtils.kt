package cn.solvevo.office.app.util

import android.os.Environment
import cn.solvevo.office.app.base.BaseApp
import java.io.File

object UriFileUtils {
    /** Where a download named [saveName] is kept: the app's own download folder. */
    fun buildDownloadPath(saveName: String): String {
        val app = BaseApp.instance
        val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "download")
        return File(dir, saveName).absolutePath
    }
}
