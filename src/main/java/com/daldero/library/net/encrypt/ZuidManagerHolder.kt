/*
 * A zuid string is kept in a file reached by appending logDir to two roots: external storage,
 * which needs the storage permission, and the app's internal files directory. Reads prefer the
 * external copy when the permission is granted and the file exists, then fall back to the internal
 * copy, and finally return an empty string. Saves try external first and write internally only if
 * that fails. Deletes clear both copies. The instance is shared through getInstance.
 */
package com.daldero.library.net.encrypt

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SDCardUtils

class ZuidManagerHolder {
    /**
     * Appended to both roots and created with createOrExistsFile, so this path names the zuid file
     * itself, not a folder.
     */
    private val logDir: String = "/system_log"

    private val sdPath by lazy { SDCardUtils.getSDCardPathByEnvironment() + logDir }//sd卡路径，需存储权限

    private val saPath by lazy { PathUtils.getInternalAppFilesPath() + logDir }//app自带路径 不需要权限


    /**
     * 读取zuid
     * 有权限且sd卡文件存在时读取sd卡的，否则读取app目录的
     * */
    fun readZuid(): String {
        return if (PermissionUtils.isGranted(*PermissionConstants.getPermissions(PermissionConstants.STORAGE))
            && FileUtils.isFileExists(sdPath)
        ) {
            FileIOUtils.readFile2String(sdPath)
        } else if (FileUtils.isFileExists(saPath)) {
            FileIOUtils.readFile2String(saPath)
        } else {
            ""
        }
    }

    /**
     * 保存zuid，有权限时先写入SD卡，失败则写入app目录
     * 返回是否写入成功
     * */
    fun saveZuid(zuid: String): Boolean {
        return if (PermissionUtils.isGranted(*PermissionConstants.getPermissions(PermissionConstants.STORAGE))) {
            // The || short-circuits, so the internal copy is written only when the external write
            // returns false.
            writeZuidFile(sdPath, zuid) || writeZuidFile(
                saPath,
                zuid
            )
        } else writeZuidFile(saPath, zuid)
    }

    /**
     * 删除zuid文件
     */
    fun deleteZuid() {
        //需有存储权限
        if (PermissionUtils.isGranted(*PermissionConstants.getPermissions(PermissionConstants.STORAGE))
            //检测文件路径存在
            && FileUtils.isFileExists(sdPath)
        ) {
            //删除
            FileUtils.delete(sdPath)
        }
        //检测文件路径存在
        if (FileUtils.isFileExists(saPath)) {
            // The internal copy is removed whether or not the storage permission is granted.
            FileUtils.delete(saPath)
        }
    }

    private fun writeZuidFile(path: String, zuid: String): Boolean {
        // If the file can't be created or found, the write is skipped and false is returned, which
        // lets saveZuid try the next location.
        return if (FileUtils.createOrExistsFile(path)) {
            "${path}写入成功"
            FileIOUtils.writeFileFromString(
                path,
                zuid
            )
        } else false
    }

    companion object {
        /**
         * A default lazy is synchronized, so concurrent first calls still share one instance.
         */
        private val instanceLazy: Lazy<ZuidManagerHolder> = lazy() { ZuidManagerHolder() }

        fun getInstance(): ZuidManagerHolder {
            return instanceLazy.value
        }
    }

}
