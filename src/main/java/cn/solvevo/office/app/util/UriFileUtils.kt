package cn.solvevo.office.app.util

import cn.solvevo.office.app.base.BaseApp
import java.io.File

object UriFileUtils {
    /** Where a download named [saveName] is kept: the app's own download folder, which it shares from. */
    fun buildDownloadPath(saveName: String): String {
        // The folder is not created here; writeFromStream makes it when it writes.
        return File(File(BaseApp.instance.filesDir, "download"), saveName).absolutePath
    }
}
