/*
 * Uploads a file for conversion, polls the server until the converted file's URL is ready, and
 * downloads files to local paths. fileTransfor posts an encrypted form, sends upload progress to
 * statusLiveData, and passes the server's reply to FileTransforCollector. That collector polls for
 * the file URL and either publishes the result in fileTransforLiveData or shows a time-out toast.
 * The loading flag is set when an upload starts and cleared on error, on completion, or when
 * polling ends. downLoad works on its own: it streams a GET to a path built from saveName and
 * reports progress, success or failure through its callbacks.
 */
package cn.solvevo.office.ui.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.data.response.FileTransforData
import com.blankj.utilcode.util.ToastUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi
import rxhttp.repeat
import rxhttp.retry
import rxhttp.toFlow
import rxhttp.toFlowEncryptResponse
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp

class PDFMinViewModel : BaseViewModel() {
    /**
     * 流程状态
     */
    val statusLiveData = UnPeekLiveData.Builder<Int>().create()

    /**
     * 文件转换数据
     */
    val fileTransforLiveData = UnPeekLiveData.Builder<FileTransforData>().create()

    /**
     * 下载的文件
     */
    var downloadPath = ""


    fun downLoad(
        fileUrl: String,
        saveName: String,
        downLoadData: (Progress) -> Unit = {},
        downLoadSuccess: (String) -> Unit,
        downLoadError: (Throwable) -> Unit = {},
    ) {
        viewModelScope.launch {
            val downloadPath = UriFileUtils.buildDownloadPath(saveName)
            // Each progress update goes to downLoadData; the catch below sends failures to
            // downLoadError instead of letting them leave the coroutine.
            RxHttp.get(fileUrl).toFlow(downloadPath) {
                downLoadData.invoke(it)
            }.catch {
                //下载失败
                downLoadError.invoke(it)
            }.collect(SuccessCollector(downLoadSuccess))
        }

    }

    /**
     * True on API level 29 (Q) and above.
     */
    private fun isAndroid10OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }


    var loading = false
    fun fileTransfor(filePath: String, fileType: Int = 10) {
        loading = true
        rxHttpRequest {
            onRequest = {
                RxHttp.postEncryptForm("api/office/fileTransfor")
                    .add("fileType", fileType)
                    .addFile("file", filePath)
                    .toFlowEncryptResponse<FileTransforData> {
                        // Upload progress goes straight to statusLiveData for observers.
                        statusLiveData.postValue(it.progress)
                    }.catch {
                        // Loading is cleared before rethrowing, so rxHttpRequest's error handling
                        // still receives the failure.
                        loading = false
                        throw it
                    }.onCompletion {
                        loading = false
                    }.collect(FileTransforCollector(this@PDFMinViewModel))
            }

        }

    }

    /**
     * 轮询状态
     */
    private class FileTransforCollector(private val viewModel: PDFMinViewModel) : FlowCollector<FileTransforData> {
        override suspend fun emit(value: FileTransforData) {
            // Repeats the request up to 30 times, 5000 ms apart, and stops early once fileUrl is
            // non-empty; each request may be retried up to 10 times, 1000 ms apart.
            val data = OfficeApi.getFileUrlByToken(value.token, value.fileName)
                    .repeat(30, 5000) {
                        //拿到文件地址后停止轮询
                        !TextUtils.isEmpty(it.fileUrl)
                    }.retry(10, 1000)
                    .await()
            // The token from the upload reply is copied onto the polled result, so observers
            // receive both together.
            data.token = value.token
            // An empty URL after polling ends counts as a time-out: no data is posted and only a
            // toast is shown.
            if (!TextUtils.isEmpty(data.fileUrl)) {
                viewModel.loading = false
                viewModel.fileTransforLiveData.postValue(data)
            } else {
                viewModel.loading = false
                ToastUtils.showShort("瘦身超时！")
            }
        }
    }

    /**
     * 下载数据
     */
    private class SuccessCollector(private val downLoadSuccess: (String) -> Unit) : FlowCollector<String>{
        override suspend fun emit(value: String) {
            handleSuccess(value)
        }

        /**
         * 下载成功
         */
        private suspend fun handleSuccess(value: String) {
            downLoadSuccess(value)
        }
    }
}
