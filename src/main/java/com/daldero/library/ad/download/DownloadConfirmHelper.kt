package com.daldero.library.ad.download

import androidx.appcompat.app.AlertDialog
import com.qq.e.comm.compliance.DownloadConfirmListener

/**
 * The dialog is built on the activity the SDK passes in, so it shows over that screen.
 */
object DownloadConfirmHelper {
    /** Asks the user before an ad's app download starts; the download runs only on yes. */
    val DOWNLOAD_CONFIRM_LISTENER = DownloadConfirmListener { activity, _, _, confirm ->
        AlertDialog.Builder(activity)
            .setMessage("是否下载该应用？")
            .setPositiveButton("下载") { _, _ -> confirm.run() }
            .setNegativeButton("取消", null)
            .show()
    }
}
