/*
 * Shrinks a PDF given by path, showing progress until the view model reports the result, and then
 * lets the user share the output. initView starts the work, and observeData feeds progress into
 * the bar and the final result into a done state that hides the bar and shows the share button.
 * Sharing downloads the result's fileUrl first and hands the local file to shareFile. While
 * viewModel.loading is true, both close and share only show a toast.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.data.response.FileTransforData
import cn.solvevo.office.databinding.ActivityPdfminBinding
import cn.solvevo.office.ui.viewmodel.PDFMinViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.goneViews
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.visibleViews
import app.ext.shareFile
import com.blankj.utilcode.util.FileUtils

class PDFMinActivity : BaseNewActivity<PDFMinViewModel, ActivityPdfminBinding>() {

    companion object {
        fun start(activity: Activity,file:String) {
            val intent = Intent(activity, PDFMinActivity::class.java)
            intent.putExtra("file", file)
            ActivityUtils.startActivity(intent)
        }
    }


    override fun isImmersive(): Boolean = false

    override fun getEmptyView(): Nothing? = null

    override fun observeData() {
        super.observeData()
        viewModel.apply {
            statusLiveData.observe(this@PDFMinActivity) {
                updateProgress(it)
            }

            fileTransforLiveData.observe(this@PDFMinActivity) {
                onTransformDone(it)
            }
        }
    }

    private fun updateProgress(integer: Int){
        binding.progressBar.progress = integer

        // At 100 the hint changes to a checking message, because the done state only arrives later
        // through fileTransforLiveData.
        if(integer==100) {
            binding.tvUpdataHint.text = "完整性校验 请稍后……"
        }
    }

    private fun onTransformDone(data:FileTransforData){
        binding.apply {
            goneViews(progressBar)
            visibleViews(btnShare)

            tvUpdataHint.text = "瘦身完成！"

        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Pushes ivClose below the status bar and uses dark status bar icons.
        ImmersionBar.with(this).titleBarMarginTop(binding.ivClose).statusBarDarkFont(true).init()

        binding.tvUpdataHint.text = "正在瘦身PDF 请稍后……"

        val file = intent.getStringExtra("file")
        // When the "file" extra is missing, no transform starts and the screen stays on its
        // initial hint.
        file?.run {
            viewModel.downloadPath = FileUtils.getSize(this)
            viewModel.fileTransfor(filePath = this)
        }

        binding.apply {
            setOnclickNoRepeat(ivClose, btnShare, onClick = {
                if(viewModel.loading) {
                    ToastUtils.showShort("文件正在转换中..")
                } else {
                    when (it) {
                        ivClose -> {
                            finish()
                        }
                        btnShare -> {
                            // Nothing happens if no transform result has been posted yet;
                            // otherwise its fileUrl is downloaded, using the name part of that URL
                            // as the local file name.
                            viewModel.fileTransforLiveData.value?.run {
                                viewModel.downLoad(fileUrl,FileUtils.getFileName(fileUrl).toString(),{
                                    // The three lambdas run at start, on success and on failure;
                                    // both end callbacks dismiss the loading dialog before sharing
                                    // or showing the error message.
                                    this@PDFMinActivity.showLoadingExt("分享中...")
                                },{
                                    this@PDFMinActivity.dismissLoadingExt()
                                    shareFile(ActivityUtils.getTopActivity(), it)
                                },{
                                    this@PDFMinActivity.dismissLoadingExt()
                                    ToastUtils.showShort("分享文件失败!${it.message}")
                                })
                            }

                        }
                    }
                }
            })
        }

    }


}
