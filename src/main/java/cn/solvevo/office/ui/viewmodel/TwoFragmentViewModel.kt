/*
 * ViewModel for a categorized file list: it loads the categories, then pages through one
 * category's files, and downloads, deletes or renames files. The pageIndex and lastCategoryId
 * fields persist between calls, so later loads continue the same category and page sequence.
 * Loading categories starts a refresh of the first category's files. Delete and rename call the
 * API first and then edit the cached page inside userFileList in place, and a string key posted on
 * operationResult reports which operation finished.
 */
package cn.solvevo.office.ui.viewmodel

import androidx.lifecycle.viewModelScope
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.data.response.CategoryListData
import cn.solvevo.office.data.response.UserFileListData
import com.kunminx.architecture.domain.message.MutableResult
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.wrapper.entity.Progress
import app.api.OfficeApi
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import com.blankj.utilcode.util.FileUtils

class TwoFragmentViewModel : BaseViewModel() {
    val categoryList = UnPeekLiveData.Builder<List<CategoryListData>>().create()
    val userFileList = UnPeekLiveData.Builder<ApiEncryptPageResponse<UserFileListData>>().create()
    /**
     * Next page to request: it is reset to 1 on refresh and advanced only after a fetch returns,
     * so a refresh loads page 1 and the next non-refresh call loads page 2.
     */
    private var pageIndex = 1
    /**
     * Default category for loadUserFileList, so loading more pages without a categoryId stays in
     * the last requested category.
     */
    private var lastCategoryId = 1
    val operationResult = MutableResult<String>()

    /**
     * 下载文件
     *
     * @param fileUrl 远程文件URL
     * @param saveName 保存的文件名
     * @param downLoadSuccess 成功的回调
     * @param downLoadError 异常的回调
     * @param downLoadData 下载数据的回调
     */
    fun downLoad(fileUrl: String, saveName: String, downLoadData: (Progress) -> Unit = {}, downLoadSuccess: (String) -> Unit, downLoadError: (Throwable) -> Unit = {}) {
        // Runs in viewModelScope, so the download is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            //将接收到的数据保存到文件
            val savePath = UriFileUtils.buildDownloadPath(saveName)
            // Streams the body to savePath and reports progress while writing; the emitted string
            // goes to downLoadSuccess and any thrown error to downLoadError.
            RxHttp.get(fileUrl)
                //回调下载进度
                .toFlow(savePath) { progress -> downLoadData(progress) }
                .catch { downLoadError(it) }
                .collect { downLoadSuccess(it) }
        }
    }

    /**
     * 获取CategoryList，并加载第一个分类的文件列表
     */
    fun loadCategoryList() {
        rxHttpRequest {
            onRequest = {
                val list = OfficeApi.getCategoryList().await()
                categoryList.postValue(list)
                if (list.size > 0) {
                    // A nonempty category list triggers a refresh load of its first entry; an
                    // empty list loads no files.
                    loadUserFileList(true, list[0].categoryId)
                }
            }
        }
    }

    /**
     * 获取UserFileList
     *
     * @param isRefresh 是否刷新
     * @param categoryId 分类ID
     * @param theOrder 排序方式
     * @param keyword 搜索关键字
     */
    fun loadUserFileList(isRefresh: Boolean, categoryId: Int = lastCategoryId, theOrder: Int = 1, keyword: String = "") {
        if (isRefresh) {
            pageIndex = 1
        }
        // Stored before the request runs, so it changes even if the request fails.
        lastCategoryId = categoryId
        rxHttpRequest {
            onRequest = {
                userFileList.value = OfficeApi.getUserFileList(categoryId, pageIndex, theOrder, keyword).await()
                pageIndex++
            }
            isRefreshRequest = isRefresh
        }
    }

    /**
     * 删除文件
     *
     * @param fileId 文件ID
     */
    fun deleteFile(fileId: String) {
        rxHttpRequest {
            onRequest = {
                OfficeApi.deleteUserFile(fileId).await()
                //上一步执行成功后再执行下一步：删除本地文件列表里对应文件的显示数据
                if (userFileList.value?.encryptData != null) {
                    // Scans from the end and stops at the first match, so at most one entry is
                    // removed; the list is mutated without posting a new value to userFileList.
                    for (i in (userFileList.value!!.encryptData!!.size - 1) downTo 0) if (userFileList.value!!.encryptData!!.get(i).id.equals(fileId)) {
                        userFileList.value!!.encryptData!!.removeAt(i)
                        break
                    }
                }
                operationResult.postValue("api/office/delUserFileById")
            }
        }
    }

    /**
     * 重命名
     *
     * @param fileId 文件ID
     * @param newFileName 新文件名（不含后缀）
     */
    fun renameFile(fileId: String, newFileName: String) {
        rxHttpRequest {
            onRequest = {
                OfficeApi.renameFileById(fileId, newFileName).await()
                if (userFileList.value?.encryptData != null) {
                    // Every entry with a matching id is renamed.
                    for (datum in userFileList.value!!.encryptData!!) {
                        if (datum.id.equals(fileId)) {
                            //保留原文件的后缀名
                            if (datum.name.isNotEmpty()) datum.name = newFileName + '.' + FileUtils.getFileExtension(datum.name)
                        }
                    }
                }
                operationResult.postValue("api/office/reFileNameById")
            }
        }
    }
}
