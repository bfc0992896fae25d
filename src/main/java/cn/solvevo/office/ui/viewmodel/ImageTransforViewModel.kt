/*
 * Uploads images for conversion and downloads files, exposing results through two UnPeekLiveData
 * fields and a shared loading flag. imageTransfor posts the images as an encrypted form and pushes
 * upload progress to progress. It then polls OfficeApi with the returned token until a file URL
 * appears, and either posts the converted data to result or shows a timeout toast. downLoad
 * streams a URL to a path built from saveName and reports progress, the saved path or errors
 * through caller callbacks.
 */
package cn.solvevo.office.ui.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.api.OfficeApi
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.data.response.FileTransforData
import com.blankj.utilcode.util.ToastUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.repeat
import rxhttp.retry
import rxhttp.toFlow
import rxhttp.toFlowEncryptResponse
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

class ImageTransforViewModel: BaseViewModel() {

    private val progress = UnPeekLiveData.Builder<Int>().create()
    private val result = UnPeekLiveData.Builder<FileTransforData>().create()

    /**
     * Set true when the upload starts and cleared on error, on flow completion and in both polling
     * outcomes, so it stays true through the polling phase.
     */
    var loading: Boolean = false

    fun getResult(): UnPeekLiveData<FileTransforData> {
        return result
    }

    fun getProgress(): UnPeekLiveData<Int> {
        return progress
    }

    /**
     * Codes outside 1, 2, 3 and 9, such as 5, fall back to the generic label.
     */
    fun getFileTypeName(fileType: Int): String {
        return when (fileType) {
            1 -> "Word"
            2 -> "Excel"
            3 -> "PPT"
            9 -> "PDF"
            else -> "文件"
        }
    }

    fun imageTransfor(files: List<UpFile>, fileType: Int) {
        rxHttpRequest {
            onRequest = {
                loading = true
                RxHttp.postEncryptForm("api/office/imageTransfor")
                    .addFiles(files)
                    .add("fileType", fileType)
                    .toFlowEncryptResponse<FileTransforData> {
                        // postValue is used because this upload callback may run off the main
                        // thread.
                        getProgress().postValue(it.progress)
                    }
                    .catch {
                        loading = false
                        // Rethrows after clearing loading so the failure still propagates out of
                        // the flow.
                        throw it
                    }
                    .onCompletion { loading = false }
                    .collect { data ->
                        // poll with the upload token until the converted file url is available
                        val converted = OfficeApi.getFileUrlByToken(data.token, "")
                            .repeat(30L, 5000L) { !TextUtils.isEmpty(it.fileUrl) }
                            .retry(10L, 1000L)
                            .await()
                        // The polled response gets the upload token copied onto it, so result
                        // observers receive it along with the URL.
                        converted.token = data.token
                        // A URL that is still empty after polling ends is treated as a conversion
                        // timeout.
                        if (!TextUtils.isEmpty(converted.fileUrl)) {
                            loading = false
                            getResult().postValue(converted)
                        } else {
                            loading = false
                            ToastUtils.showShort("转换超时！")
                        }
                    }
            }
        }
    }


    private val isAndroidQOrLater: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    fun downLoad(fileUrl: String
                 , saveName: String
                 , downLoadData: (Progress) -> Unit = { }
                 , downLoadSuccess: (String) -> Unit
                 , downLoadError: (Throwable) -> Unit = { }) {

        viewModelScope.launch {
            // Errors go to downLoadError through catch, so downLoadSuccess fires only with the
            // saved path after a completed transfer.
            UriFileUtils.buildDownloadPath(saveName).let {
                RxHttp.get(fileUrl)
                    .toFlow(
                        it,
                        progress = { downLoadData(it) }
                    )
                    .catch { e -> downLoadError(e) }
                    .collect { downLoadSuccess(it) }
            }
        }
    }


}
