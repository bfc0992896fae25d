// Stand-in for ZFileManager (com.zp.z_file), which no registry here serves.
package com.zp.z_file.common

import com.zp.z_file.listener.ZFileOpenListener
import com.zp.z_file.listener.ZFileTypeListener

/** The file manager's helper: [getFileOpenListener] opens files, [getFileTypeListener] picks each file's previewer. */
class ZFileManageHelp private constructor() {
    private val openListener = ZFileOpenListener()
    private val typeListener = ZFileTypeListener()

    fun getFileOpenListener(): ZFileOpenListener = openListener

    fun getFileTypeListener(): ZFileTypeListener = typeListener

    companion object {
        private val instance = ZFileManageHelp()

        @JvmStatic
        fun getInstance(): ZFileManageHelp = instance
    }
}
