/*
 * Loads a page of file entries from OfficeApi for the folder held in folderId, filtered by keyword
 * and sorted by theOrder. It then posts the list from getEncryptData() to userFiles for observers.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.data.response.UserFileListData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi

/**
 * 查找文件 viewModel
 */
class SearchFileViewModel : BaseViewModel() {
    val userFiles = UnPeekLiveData.Builder<List<UserFileListData>>().create()
    /**
     * This is read when the request runs, so set it before calling getUserFileList.
     */
    var folderId = 0

    fun getUserFileList(page: Int = 1, theOrder: Int = 1, keyword: String = "") {
        rxHttpRequest {
            onRequest = {
                val fileData = OfficeApi.getUserFileList(folderId, page, theOrder, keyword)
                    .await()
                userFiles.postValue(fileData.getEncryptData())
            }
        }
    }
}
