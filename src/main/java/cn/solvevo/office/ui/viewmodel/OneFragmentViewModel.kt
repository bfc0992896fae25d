/*
 * ViewModel for a screen that uploads files, downloads files with progress, loads ad lists and
 * sends files for format conversion, then polls until the converted file's address is ready.
 * Results reach the UI through UnPeekLiveData fields. The conversion flow also records its state
 * in transforStatus, which stops a second conversion from starting while one is still running.
 */
package cn.solvevo.office.ui.viewmodel

import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.data.response.ADViewData
import cn.solvevo.office.data.response.FileTransforData
import cn.solvevo.office.data.response.UpLoadFileData
import com.blankj.utilcode.util.ToastUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.core.livedata.IntLiveData
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi
import rxhttp.repeat
import rxhttp.retry
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp
import com.blankj.utilcode.util.FileUtils
import rxhttp.wrapper.entity.Progress

class OneFragmentViewModel : CommonViewModel() {

    //文件上传返回数据
    val upLoadFileLiveData = UnPeekLiveData.Builder<UpLoadFileData>().create()

    val fileTransforLiveData = UnPeekLiveData.Builder<FileTransforData>().create()

    /**
     * Holds the conversion state: 1 while running, 2 when the converted file's address has
     * arrived, 3 on timeout or error.
     */
    var transforStatus = IntLiveData()

    val adViewLiveData = UnPeekLiveData.Builder<List<ADViewData>>().create()

    private val isAndroidQ: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    /**
     * Returns false for a path that does not exist; otherwise it compares extensions ignoring
     * case, so "a.PDF" matches "pdf".
     */
    fun checkFileExtension(path: String, extension: String): Boolean {
        return if (FileUtils.isFileExists(path)) {
            FileUtils.getFileExtension(path)
            FileUtils.getFileExtension(path).equals(extension, true)
        } else false
    }

    /**
     * Posts the ad list for key exactly as the server returns it.
     */
    fun getAdView(key: String) {
        rxHttpRequest {
            onRequest = {
                val list = OfficeApi.getAdList(key).await()
                adViewLiveData.postValue(list)
            }
        }
    }

    fun downLoad(
        fileUrl: String,
        saveName: String,
        downLoadData: (data: Progress) -> Unit = {},
        downLoadSuccess: (successData: String) -> Unit,
        downLoadError: (it: Throwable) -> Unit = {}
    ) {
        // The file is saved to the path built from saveName, and each progress update is forwarded
        // to downLoadData.
        viewModelScope.launch {
            val path = UriFileUtils.buildDownloadPath(saveName)
            RxHttp.get(fileUrl)
                .toFlow(
                    path, progress = { p ->
                        downLoadData(p)
                    }
                )
                .catch {
                    // Catching here passes the failure to downLoadError, so it does not end the
                    // coroutine with an exception.
                    downLoadError(it)
                }
                .collect {
                    downLoadSuccess(it)
                }
        }
    }

    /**
     * @param filePath 文件地址
     * @param transforType 转换类型，取值 10~15
     */
    fun fileTransfor(filePath: String, transforType: Int) {
        // Rejects a new request while the state is 1 (in progress).
        if (transforStatus.value == 1) {
            ToastUtils.showShort("有文件正在转换中,请等待转换完成后操作!")
            return
        }
        // Maps the caller's codes 10–15 to server types 1–6, so 12 becomes 3; any other code is
        // rejected.
        val type = when (transforType) {
            10 -> 1
            11 -> 2
            12 -> 3
            13 -> 4
            14 -> 5
            15 -> 6
            else -> -1
        }
        if (type == -1) {
            ToastUtils.showShort("转换类型错误")
            return
        }
        rxHttpRequest {
            onRequest = {
                transforStatus.postValue(1)
                val uploadData = OfficeApi.transferFile(filePath, type).await()
                // 轮询转换结果，直到返回文件地址
                val data = OfficeApi.getFileUrlByToken(uploadData.token, uploadData.fileName)
                    .repeat(30L, 5000L) {
                        // Polling stops once fileUrl is non-empty. At 30 polls 5000 ms apart, that
                        // is about 150 seconds at most; failed requests are retried up to 10
                        // times, 1000 ms apart.
                        !TextUtils.isEmpty(it.fileUrl)
                    }
                    .retry(10L, 1000L)
                    .await()
                data.fileName = uploadData.fileName
                data.token = uploadData.token
                if (!TextUtils.isEmpty(data.fileUrl)) {
                    transforStatus.postValue(2)
                    fileTransforLiveData.postValue(data)
                } else {
                    // fileUrl is still empty after polling ends, which is treated as a timeout.
                    transforStatus.postValue(3)
                    ToastUtils.showShort("转换超时！")
                }
            }
            // Any failure in the upload or the polling sets state 3, so the guard no longer blocks
            // new conversions.
            onError = {
                transforStatus.postValue(3)
            }
        }
    }

    fun upLoadFile(path: String) {
        rxHttpRequest {
            onRequest = {
                upLoadFileLiveData.postValue(OfficeApi.uploadFile(path).await())
            }
        }
    }
}
