// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

private var loadingDialog: Dialog? = null

/** Shows one loading dialog with [message], replacing any that is showing. */
fun Activity.showLoadingExt(message: String = "请求网络中...") {
    dismissLoadingExt()
    if (isFinishing) return
    loadingDialog = Dialog(this).apply {
        setCancelable(false)
        setContentView(TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
        })
        show()
    }
}

fun Activity.dismissLoadingExt() {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun Fragment.showLoadingExt(message: String = "请求网络中...") {
    activity?.showLoadingExt(message)
}

fun Fragment.dismissLoadingExt() {
    activity?.dismissLoadingExt()
}

fun Activity.showDialogMessage(message: String, title: String = "温馨提示", positiveButtonText: String = "确定") {
    if (isFinishing) return
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(positiveButtonText, null).show()
}
