/*
 * Builds the address of a web page for creating or editing an office document, asks the server to
 * save a file, and downloads files to a local path. The session id and app config are read from
 * the shared app view model once, when this view model is constructed, so both must already be
 * set. Downloads report progress, the saved path or an error through callbacks.
 */
package cn.solvevo.office.ui.viewmodel

import android.os.Build
import androidx.lifecycle.viewModelScope
import app.api.OfficeApi
import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.data.response.AppConfigData
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.timeout
import rxhttp.toFlow
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

/**
 * 介绍 : 预览
 */
class CommonPreviewViewModel : CommonViewModel() {

    /**
     * Read once at construction; the !! throws if user info has not been set yet.
     */
    val sessionId = appViewModel.userInfo.value!!.sessionid

    val appConfig: AppConfigData = appViewModel.appConfig.value!!

    private val isAndroid10OrAbove: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q


    private val baseUrl = "https://preview.example/"

    val userAgent =
        "User-Agent: Mozilla/5.0 (iPhone; CPU iPhone Os 13.4.8 like Mac Os X) Apple WebKit/605,1.15 (KHTML, like Gecko) Mobile/15E148/MyUserAgent"

    /**
     * These javascript: URLs call page functions that read the file key, shown name and download
     * URL.
     */
    val fileKeyJs = "javascript:getFileKey()"
    val showNameJs = "javascript:getShowName()"
    val downloadUrlJs = "javascript:getDownloadUrl()"


    /**
     * Types 1, 3 and 5 map to docx, xlsx and pptx, and any other type falls back to docx; for
     * example, type 3 gives create.html?fileExt=xlsx&sessionid=<session>.
     */
    private fun buildCreateUrl(fileType: Int): String =
        "create.html?fileExt=${when (fileType) {
            1 -> "docx"
            3 -> "xlsx"
            5 -> "pptx"
            else -> "docx"
        }}&sessionid=${sessionId}"

    private fun buildEditUrl(fileType: Int, fileId: String): String =
            "edit.html?fileId=${fileId}&sessionid=${sessionId}"

    /**
     * 按文件类型拼接页面地址：1、3、5 为新建，7 为编辑，其余为空路径
     */
    fun getPreviewUrl(fileType: Int, fileId: String?, extra: String?): String {
        // For example, type 7 with fileId a1 gives edit.html?fileId=a1&sessionid=<session>, type 7
        // with a null fileId throws on !!, and any other type leaves just the base URL.
        val path = when (fileType) {
            1, 3, 5 -> buildCreateUrl(fileType)
            7 -> buildEditUrl(fileType, fileId!!)
            else -> ""
        }
        return baseUrl + path
    }


    val saveFileResult = MutableResult<Boolean>()
    fun saveFile(fileId: String) {
        rxHttpRequest {

            loadingType = 1
            loadingMessage = "保存中..."

            // The request waits up to 2850 ms, and true is posted only after it succeeds; if it
            // fails, nothing reaches saveFileResult.
            onRequest = {
                val result = OfficeApi.forceSave(fileId).timeout(2850).await()
                saveFileResult.postValue(true)
            }
        }
    }


    fun downLoad(
            fileUrl: String,
            saveName: String,
            downLoadData: (Progress) -> Unit = {},
            downLoadSuccess: (String) -> Unit,
            downLoadError: (Throwable) -> Unit = {}
    ) {

        // Launched in viewModelScope, so the download is cancelled when the view model is cleared.
        viewModelScope.launch {

            val saveFileTmpPath = UriFileUtils.buildDownloadPath(saveName)

            // Streams the body to the temporary path and forwards each progress update; catch
            // hands any error to downLoadError and ends the flow, so the success callback does not
            // run.
            RxHttp.get(fileUrl)
                    .toFlow(
                            destPath = saveFileTmpPath
                    ) { progress ->
                        downLoadData(progress)
                    }
                    .catch {error ->
                        downLoadError(error)
                    }
                    .collect(object : FlowCollector<String> {
                        // Receives the path of the saved file once the download completes.
                        override suspend fun emit(value: String) {
                            downLoadSuccess(value)
                        }
                    })

        }

    }


}
