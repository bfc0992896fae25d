/*
 * Offers info and debug calls, each with or without a tag, and all of them go through one private
 * log method. Calls made without a tag use the ZFileManager tag.
 */
package app.log

import com.zp.z_file.content.ZFileConfiguration

/**
 * 日志记录
 */

object ZFileLogger {

    /**
     * These level values are handed to log unchanged.
     */
    private const val LEVEL_DEBUG = 0
    private const val LEVEL_INFO = 1

    private fun log(level: Int, tag: String, message: String?) {
        // Only reads the log switch; nothing is written out.
        ZFileConfiguration().showLog
    }

    fun info(message: String?) {
        infoWithTag("ZFileManager", message)
    }

    fun infoWithTag(tag: String, message: String?) {
        log(LEVEL_INFO, tag, message)
    }

    fun debug(message: String?) {
        debugWithTag("ZFileManager", message)
    }

    fun debugWithTag(tag: String, message: String?) {
        log(LEVEL_DEBUG, tag, message)
    }
}
