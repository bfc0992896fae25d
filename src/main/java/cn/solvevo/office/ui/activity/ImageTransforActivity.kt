/*
 * Shows a conversion screen that turns a list of image paths into a document of type fileType,
 * then offers open and share actions on the result. start() puts the type and the path list into
 * the intent. initView reads them back, wraps each path as an upload part and starts the
 * conversion at once. observeData moves the progress bar and hint text from the progress LiveData.
 * When the result LiveData emits, it swaps the progress bar for the open and share buttons.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.databinding.ActivityImageTransforBinding
import cn.solvevo.office.ui.viewmodel.ImageTransforViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar

import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.visible

import app.ext.shareFile

import rxhttp.wrapper.entity.UpFile

import com.blankj.utilcode.util.FileUtils

class ImageTransforActivity : BaseNewActivity<ImageTransforViewModel, ActivityImageTransforBinding>() {

    /**
     * Lazy, so the intent is read only after the activity exists; it is 0 when no "fileType" extra
     * was passed.
     */
    val mType: Int by lazy { intent.getIntExtra("fileType", 0) }

    override fun observeData() {
        super.observeData()
        viewModel.getProgress().observe(this) {
            binding.progressBar.progress = it

            // At 100 the upload is done but no result has arrived yet, so the hint switches to a
            // merging message until the result observer replaces it.
            if (it == 100) {
                binding.tvUpdataHint.text = "合成${viewModel.getFileTypeName(mType)} 请稍后……"
            }
        }
        // The buttons shown here read getResult().value later, so they only act once this has
        // fired.
        viewModel.getResult().observe(this) {
            binding.progressBar.gone()
            binding.btnOpen.visible()
            binding.btnShare.visible()
            binding.tvUpdataHint.text =
                "转换${viewModel.getFileTypeName(mType)}完成，已保存到文档列表"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        ImmersionBar.with(this).titleBar(binding.ivClose).statusBarDarkFont(true).init()

        // Every path becomes an UpFile under the same field name "files", so all images travel as
        // repeated parts of one field.
        val files = intent.getStringArrayListExtra("files")
            ?.map {
                UpFile("files", it)
            }
        binding.tvUpdataHint.text = "正在转成${viewModel.getFileTypeName(mType)} 请稍后……"
        viewModel.imageTransfor(files!!.toMutableList(), mType)
        setOnclickNoRepeat(binding.btnOpen, binding.btnShare, binding.ivClose) {
            // This check covers all three views, so close is also blocked while a conversion is
            // running.
            if (viewModel.loading) {
                ToastUtils.showShort("文件正在转换中..")
                return@setOnclickNoRepeat
            }
            when (it) {
                binding.btnOpen -> {
                    val data = viewModel.getResult().value
                    if (data != null) {
                        // Opens the converted document by its fileId and userId, with 7 as the
                        // preview type argument.
                        CommonPreviewActivity.start(
                            this,
                            7,
                            data!!.fileId,
                            data!!.userId
                        )
                    }
                }

                binding.btnShare -> {
                    val data = viewModel.getResult().value
                    if (data != null) {
                        // The local name joins the result's fileName with the extension of
                        // fileUrl, e.g. "Report" and ".../x.pdf" give "Report.pdf". Callbacks run
                        // in the order start, then success or failure; both end callbacks dismiss
                        // the loading dialog first.
                        viewModel.downLoad(data!!.fileUrl,
                            data!!.fileName + "." +
                                    FileUtils.getFileExtension(data!!.fileUrl),
                            {
                                showLoadingExt("分享中...")
                            }, {
                                dismissLoadingExt()
                                shareFile(ActivityUtils.getTopActivity(), it)
                            }, {
                                dismissLoadingExt()
                                ToastUtils.showShort("分享文件失败!${it.message}")
                            }
                        )
                    }
                }

                binding.ivClose -> {
                    finish()
                }
            }
        }
    }

    /**
     * No separate loading view is handed to the base class.
     */
    override fun getLoadingView(): Nothing? {
        return null
    }

    override fun showToolBar(): Boolean {
        return false
    }

    companion object {

        /**
         * Callers must supply files, because initView depends on the "files" extra.
         */
        fun start(activity: Activity, fileType: Int, files: ArrayList<String>) {
            val intent = Intent(activity, ImageTransforActivity::class.java)
            intent.putExtra("fileType", fileType)
            intent.putExtra("files", files)
            ActivityUtils.startActivity(intent)
        }
    }
}
