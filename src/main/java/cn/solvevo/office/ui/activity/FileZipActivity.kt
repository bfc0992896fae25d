/*
 * Takes a file path from the "file" extra and writes that one file as a single entry of a zip on
 * an IO thread, updating a progress bar. It then shows the original and zipped sizes and reveals
 * the share button. zipPath links the coroutine to the button.
 */
package cn.solvevo.office.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ext.shareFile
import cn.solvevo.office.app.base.BaseNewActivity
import cn.solvevo.office.app.util.UriFileUtils
import cn.solvevo.office.databinding.ActivityPdfminBinding
import cn.solvevo.office.ui.viewmodel.CommonViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible

/** Compresses a document into a zip in the app's download folder, then offers to share the zip. */
class FileZipActivity : BaseNewActivity<CommonViewModel, ActivityPdfminBinding>() {

    /**
     * Null until compression returns, so a share tap before then shows the waiting toast.
     */
    private var zipPath: String? = null

    override fun showToolBar(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        val file = File(intent.getStringExtra("file").orEmpty())
        binding.tvUpdataHint.text = "正在压缩 请稍后……"
        lifecycleScope.launch {
            // The progress callback runs on the IO thread, so each value is posted to the bar's UI
            // thread rather than set directly.
            zipPath = withContext(Dispatchers.IO) { zip(file) { percent -> binding.progressBar.post { binding.progressBar.progress = percent } } }
            binding.progressBar.gone()
            binding.btnShare.visible()
            binding.tvUpdataHint.text = "压缩完成！${ConvertUtils.byte2FitMemorySize(file.length(), 1)} → ${ConvertUtils.byte2FitMemorySize(File(zipPath!!).length(), 1)}"
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.btnShare.setOnClickListener {
            zipPath?.let { shareFile(this, it) } ?: ToastUtils.showShort("文件正在压缩中..")
        }
    }

    private fun zip(file: File, progress: (Int) -> Unit): String {
        // The zip is named after the source without its extension, so report.docx becomes
        // report.zip in the download folder.
        val target = File(UriFileUtils.buildDownloadPath(file.nameWithoutExtension + ".zip"))
        target.parentFile?.mkdirs()
        // Clamped to at least 1 so an empty file causes no division by zero. Its first read
        // returns -1 and no progress is reported.
        val total = file.length().coerceAtLeast(1)
        var done = 0L
        // use closes the stream after the entry is closed, which finishes the archive. Without it
        // the zip's directory would never be written.
        ZipOutputStream(target.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    zip.write(buffer, 0, read)
                    done += read
                    // Percent of input bytes read so far, e.g. 4096 of 8192 gives 50. It tracks
                    // input, not output size.
                    progress((done * 100 / total).toInt())
                }
            }
            zip.closeEntry()
        }
        return target.absolutePath
    }

    companion object {
        fun start(activity: Activity, path: String) {
            ActivityUtils.startActivity(Intent(activity, FileZipActivity::class.java).putExtra("file", path))
        }
    }
}
