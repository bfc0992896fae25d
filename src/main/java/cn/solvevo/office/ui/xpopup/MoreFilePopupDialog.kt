/*
 * A bottom sheet of actions for one file in a file list. Rename, share and delete each call the
 * matching Callback method. Every listed view, the close button included, then dismisses the sheet
 * after its click is handled.
 */
package cn.solvevo.office.ui.xpopup

import android.content.Context

import cn.solvevo.office.R
import cn.solvevo.office.databinding.LayoutDialogPopupMoreFileBinding

import com.lxj.xpopup.core.BottomPopupView

import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

/**
 * 文件列表   某文件更多操作弹窗（底部弹出）
 */
class MoreFilePopupDialog(
    context: Context,
    val callBack: Callback
) : BottomPopupView(context) {

    interface Callback {
        // 重命名
        fun rename()

        fun share()

        // 删除
        fun delete()
    }

    val mViewBind: LayoutDialogPopupMoreFileBinding by lazy { LayoutDialogPopupMoreFileBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mViewBind.run {
            // btnClose has no branch in the when, so its click only reaches the shared dismiss()
            // below.
            setOnclickNoRepeat(stvRename, stvShare, stvDel, btnClose) { view ->
                when (view) {
                    stvRename -> {
                        callBack.rename()
                    }
                    stvShare->{
                        callBack.share()
                    }
                    stvDel -> {
                        callBack.delete()
                    }
                }
                // Runs after the chosen callback has returned, for all four views.
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_popup_more_file
    }
}
