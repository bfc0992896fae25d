package cn.solvevo.office.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import app.ext.shareFile
import cn.solvevo.office.databinding.ActivityCommonPreviewBinding
import cn.solvevo.office.ui.viewmodel.CommonPreviewViewModel
import cn.solvevo.office.app.base.BaseNewActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonParser

/**
 * The online editor: creates a new Word / Excel / PPT file (types 1, 3, 5) or edits a stored one
 * (type 7 with its file id); the page gives the file's key for saving, and its name and address
 * for downloading and sharing.
 */
class CommonPreviewActivity : BaseNewActivity<CommonPreviewViewModel, ActivityCommonPreviewBinding>() {

    /**
     * With no extra given, the type is 1, a new Word file.
     */
    private val fileType by lazy { intent.getIntExtra("type", 1) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mToolbar.setCenterTitle("文档编辑")
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.userAgentString = viewModel.userAgent
            webViewClient = WebViewClient()
            // For new files (types 1, 3, 5) fileId and userId are absent and reach getPreviewUrl
            // as null.
            loadUrl(viewModel.getPreviewUrl(fileType, intent.getStringExtra("fileId"), intent.getStringExtra("userId")))
        }
    }

    override fun observeData() {
        viewModel.saveFileResult.observe(this) {
            ToastUtils.showShort("保存成功")
        }
    }

    override fun onBindViewClick() {
        binding.btnSave.setOnClickListener {
            // Saves only when the page gives back a non-empty key.
            askPage(viewModel.fileKeyJs) { fileKey -> viewModel.saveFile(fileKey) }
        }
        binding.btnShare.setOnClickListener {
            // The address is asked for first, then the name; the download starts only when both
            // come back non-empty.
            askPage(viewModel.downloadUrlJs) { url ->
                askPage(viewModel.showNameJs) { name ->
                    viewModel.downLoad(url, name, downLoadSuccess = { shareFile(this, it) }, downLoadError = {
                        ToastUtils.showShort("分享文件失败!${it.message}")
                    })
                }
            }
        }
    }

    /** Runs [script] in the page and hands on its answer, a JSON value, as text; no answer, no call. */
    private fun askPage(script: String, onAnswer: (String) -> Unit) {
        // The result arrives as JSON text, so a string comes quoted, for example "a.docx" with its
        // quotes; a bare null means no value.
        binding.webView.evaluateJavascript(script) { value ->
            val answer = value?.takeIf { it != "null" }?.let {
                // A JSON primitive is unwrapped to its plain text; an object or array is passed on
                // as the raw JSON.
                JsonParser.parseString(it).let { json -> if (json.isJsonPrimitive) json.asString else it }
            }
            if (!answer.isNullOrEmpty()) onAnswer(answer)
        }
    }

    companion object {
        /** A new file of [type]: 1 Word, 3 Excel, 5 PPT. */
        fun start(activity: Activity, type: Int) {
            ActivityUtils.startActivity(Intent(activity, CommonPreviewActivity::class.java).putExtra("type", type))
        }

        /** A stored file: type 7, its id and its owner. */
        fun start(activity: Activity, type: Int, fileId: String, userId: String) {
            ActivityUtils.startActivity(
                Intent(activity, CommonPreviewActivity::class.java)
                    .putExtra("type", type).putExtra("fileId", fileId).putExtra("userId", userId)
            )
        }
    }
}
