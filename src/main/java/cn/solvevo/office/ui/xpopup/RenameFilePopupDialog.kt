/*
 * A centered dialog for renaming a file from the list, with its width capped by getMaxWidth. Only
 * a non-blank entry in the edit field is passed to Callback.rename, which then closes the dialog.
 * A blank entry keeps it open with a toast, and cancel reports onCancel before closing.
 */
package cn.solvevo.office.ui.xpopup

import android.content.Context

import cn.solvevo.office.R
import cn.solvevo.office.databinding.LayoutDialogPopupRenameFileBinding

import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView

import me.hgj.mvvmhelper.ext.setOnclickNoRepeat
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 文件列表   某文件重命名
 */
class RenameFilePopupDialog(
    context: Context, val callback: Callback
) : CenterPopupView(context) {

    interface Callback {
        fun onCancel()
        fun rename(name: String)
    }

    private val mViewBind: LayoutDialogPopupRenameFileBinding by lazy { LayoutDialogPopupRenameFileBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mViewBind.run {
            setOnclickNoRepeat(btnCancel, btnConfirm) { view ->
                when (view) {
                    btnCancel -> {
                        callback.onCancel()
                        dismiss()
                    }
                    btnConfirm -> {
                        val newName = etRename.text
                        // Whitespace-only input counts as empty. A valid entry is handed over
                        // trimmed, so " a.doc " becomes "a.doc".
                        if (newName.trim().isNotEmpty()) {
                            callback.rename(etRename.text.trim().toString())
                            dismiss()
                        } else {
                            // No dismiss here, so the user can correct the name in place.
                            ToastUtils.showShort("重命名无法为空！")
                        }
                    }
                }
            }
        }
    }

    override fun getMaxWidth(): Int {
        // Caps the popup at 265 dp, converted to pixels for the current screen density.
        return AutoSizeUtils.dp2px(
            context, 265F
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_popup_rename_file
    }
}
