/*
 * Helpers shared across the app: a fallback channel name from manifest metadata, case-insensitive
 * keyword colouring, extension-to-MIME mapping, a toolbar back button, paged-list loading into an
 * adapter, and file sharing, where shareFile uses mimeTypeOf for its intent type.
 */
package app.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.FileProvider
import cn.solvevo.office.app.widget.CustomToolBar
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import java.io.File
import java.util.regex.Pattern
import me.hgj.mvvmhelper.R
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.ObjectUtils

/**
 * Reads a manifest meta-data value and falls back to "Other" when it is missing, so callers get a
 * non-null category.
 */
fun defaultCategory(): String {
    return ObjectUtils.getOrDefault(MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), "Other")!!
}


/**
 * 描述：处理文本高亮显示。
 */
fun String.highlight(color: Int, text: String, keyword: String): SpannableString {
    // The receiver string is not read; spans are built over the text argument. Pattern.quote makes
    // the keyword literal, so "a.b" matches only that sequence, in any letter case.
    val result = SpannableString(text)
    // spans use EXCLUSIVE_EXCLUSIVE so typing at a match edge stays uncoloured.
    Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE).matcher(result).run {
        while (find()) {
            val matchIndex: Int = start()
            val matchEnd: Int = end()
            result.setSpan(
                ForegroundColorSpan(color), matchIndex, matchEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return result
}

/**
 * 描述：处理文本高亮显示。
 */
fun String.highlightKeywords(color: Int, text: String, keyword:Array<String>): SpannableString {
    // Same matching as highlight, repeated for each keyword on one SpannableString, so spans from
    // all keywords accumulate.
    val result = SpannableString(text)
    for (item in keyword) {
        result.run {
                Pattern.compile(Pattern.quote(item), Pattern.CASE_INSENSITIVE).matcher(this).run {
                    while (find()) {
                        val matchIndex: Int = start()
                        val matchEnd: Int = end()
                        result.setSpan(
                            ForegroundColorSpan(color), matchIndex, matchEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        return result
    }


/**
 * 获取Mime类型。
 * @param path 文件路径
 * */
fun mimeTypeOf(path: String): String {
    // Takes the text after the last dot: "q3.final.xlsx" gives "xlsx". The match is
    // case-sensitive, so "A.PDF" falls through to the wildcard type.
    return when (path.split(".").last()) {
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "xls" -> "application/vnd.ms-excel"
        "ppt" -> "application/vnd.ms-powerpoint"
        "doc" -> "application/msword"
        "pdf" -> "application/pdf"
        "jpg" -> "image/jpeg"
        "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        else -> "*/*"
    }
}


//设置标题和返回按钮，点击返回按钮时回调onBack
fun CustomToolBar.initBack(titleStr:String = "标题", i: Int = R.drawable.ic_back, onBack: CustomToolBar.()->Unit):CustomToolBar{
    // onBack runs with the toolbar as receiver, and the toolbar is returned for chaining.
    setCenterTitle(titleStr)
    baseToolBar.setNavigationIcon(i)
    baseToolBar.setNavigationOnClickListener {
        onBack(this)
    }
    return this
}


/**
 * Quick Adapter加载数据。
 */
fun<T : Any> BaseQuickAdapter<T, *>.loadEncryptListSuccess(baseListNetEntity: ApiEncryptPageResponse<T>, smartRefreshLayout: SmartRefreshLayout){
    // A refresh replaces the list and ends the pull-to-refresh; any other response is appended as
    // the next page.
    if (baseListNetEntity.isRefresh){
        setNewInstance(baseListNetEntity.encryptData)
        smartRefreshLayout.finishRefresh()
    }else{
        addData(baseListNetEntity.encryptData)
        // recompute item decorations after adding data
        recyclerView.post {
            recyclerView.invalidateItemDecorations()
        }

    }
    // Load-more state is set on every response: more pages re-enable loading, otherwise the footer
    // shows no more data.
    if (baseListNetEntity.hasMore()){
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.setNoMoreData(false)
    }else{
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
    }
}


/**
 * Share a file to other applications.
 *
 * @param context
 * @param fileStr file to share.
 * */
fun shareFile(context: Context, fileStr: String) {
    // A missing file only shows a toast.
    if (FileUtils.isFileExists(fileStr)) {
        val pf = File(fileStr)

        val intent = Intent(Intent.ACTION_SEND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(
                context,
                "cn.solvevo.office.fileprovider",
                pf
            )
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pf))
        }
        intent.type = mimeTypeOf(fileStr)

        Intent.createChooser(intent, "分享文件").apply {
            // The chooser starts only when some activity handles the share intent.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(this)
            }
        }
    } else {
        ToastUtils.showShort("分享的文件已删除")
    }
}
