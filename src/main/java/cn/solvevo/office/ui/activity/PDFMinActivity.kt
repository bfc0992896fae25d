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
import me.hgj.mvvmhelper.ext.a
import me.hgj.mvvmhelper.ext.c
import me.hgj.mvvmhelper.ext.g
import me.hgj.mvvmhelper.ext.k
import share.ShareHelper
import utils.FileUtils2

class PDFMinActivity : BaseNewActivity<PDFMinViewModel, ActivityPdfminBinding>() {

    companion object {
        fun start(activity: Activity,file:String) {
            val intent = Intent(activity, PDFMinActivity::class.java)
            intent.putExtra("file", file)
            ActivityUtils.startActivity(intent)
        }
    }


    /**
     * Immersive mode is off; the status bar is set up by hand in initView against ivClose.
     */
    override fun isImmersive(): Boolean = false

    override fun getEmptyView(): Nothing? = null

    override fun initObserver() {
        super.initObserver()
        vm.apply {
            getStatusLiveData().observe(this@PDFMinActivity) {
                updateProgress(it)
            }

            getFileTransforLiveData().observe(this@PDFMinActivity) {
                onTransformDone(it)
            }
        }
    }

    private fun updateProgress(integer: Int){
        mDataBind.progressBar.progress = integer

        // At 100 the upload is done but the result has not arrived yet, so the hint switches to
        // the integrity check text until onTransformDone.
        if(integer==100) {
            mDataBind.tvUpdataHint.text = "完整性校验 请稍后……"
        }
    }

    private fun onTransformDone(data:FileTransforData){
        mDataBind.apply {
            // On completion the progress bar and share button trade visibility.
            a(progressBar)
            g(btnShare)

            tvUpdataHint.text = "瘦身完成！"

        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).h3(mDataBind.ivClose).T2(true).a1()

        mDataBind.tvUpdataHint.text = "正在瘦身PDF 请稍后……"

        val file = intent.getStringExtra("file")
        // Without a "file" extra no transfer starts and the screen stays on its initial hint.
        file?.run {
            // The original size is recorded before the transfer starts.
            vm.setDownloadPath(FileUtils2.getSize(this))
            vm.transferFile(filePath = this)
        }

        mDataBind.apply {
            k(arrayOf(ivClose,btnShare),clickEvent = {
                if(vm.getLoading()) {
                    ToastUtils.S("文件正在转换中..")
                } else {
                    when (it) {
                        ivClose -> {
                            finish()
                        }
                        btnShare -> {
                            // Share does nothing until a transfer result exists; the slimmed file
                            // is downloaded first, then shared.
                            vm.getFileTransforLiveData().value?.run {
                                vm.downLoad(fileUrl,FileUtils2.getFileName(fileUrl).toString(),{
                                    this@PDFMinActivity.k("分享中...")
                                },{
                                    this@PDFMinActivity.c()
                                    // The top activity is used because the download callback may
                                    // finish after this screen changed.
                                    ShareHelper.shareFile(ActivityUtils.getTopActivity(), it)
                                },{
                                    this@PDFMinActivity.c()
                                    ToastUtils.S("分享文件失败!${it.message}")
                                })
                            }

                        }
                    }
                }
            })
        }

    }


}
