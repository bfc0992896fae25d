/*
 * Shows a centred popup after a file conversion, titled with the converted file's name, with two
 * actions that each dismiss it first. Open starts the preview screen with 7 and the file's and
 * user's ids. Share downloads the file's URL to a download path named after the file, on the
 * activity's lifecycle scope, and passes the saved file to shareFile, or shows a toast with the
 * error if the download fails.
 */
package cn.solvevo.office.ui.xpopup

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ext.shareFile
import cn.solvevo.office.R
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.data.response.FileTransforData
import cn.solvevo.office.databinding.LayoutDialogPopupTransforSucceedBinding
import cn.solvevo.office.ui.activity.CommonPreviewActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

/** A finished conversion: open the converted file in the editor, or download and share it. */
class TransforSucceedPopupDialog(private val activity: Activity, private val data: FileTransforData) :
    CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.layout_dialog_popup_transfor_succeed

    override fun onCreate() {
        super.onCreate()
        val binding = LayoutDialogPopupTransforSucceedBinding.bind(popupImplView)
        binding.tvTitle.text = "转换成功：${data.fileName}"
        binding.btnOpen.setOnClickListener {
            dismiss()
            CommonPreviewActivity.start(activity, 7, data.fileId, data.userId)
        }
        binding.btnShare.setOnClickListener {
            dismiss()
            val saveName = data.fileName + "." + FileUtils.getFileExtension(data.fileUrl)
            (activity as LifecycleOwner).lifecycleScope.launch {
                // The download is tied to the activity's lifecycle, so it stops if the activity is
                // destroyed; the cast above throws unless the activity is a LifecycleOwner, and
                // catch covers only the download, not shareFile.
                RxHttp.get(data.fileUrl).toFlow(UriFileUtils.buildDownloadPath(saveName))
                    .catch { ToastUtils.showShort("分享文件失败!${it.message}") }
                    .collect { shareFile(activity, it) }
            }
        }
    }
}
