/*
 * A centered confirm/cancel popup whose constructor supplies the title and button labels, with the
 * buttons defaulting to the app's cancel and confirm strings. onCreate writes these into the
 * layout named by getImplLayoutId. Each button click reports to the Callback and then dismisses
 * the popup.
 */
package cn.solvevo.office.ui.xpopup

import android.content.Context

import cn.solvevo.office.R
import cn.solvevo.office.databinding.LayoutDialogPopupCommonHintBinding

import com.lxj.xpopup.core.CenterPopupView

import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class CommonHintPopupDialog(
    context: Context,
    val titleStr: String,
    val cancelStr: String = getStringExt(R.string.common_cancel),
    val confirmStr: String = getStringExt(R.string.common_confirm),
    val callback: Callback
) : CenterPopupView(context) {

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Bound lazily from popupImplView on first use, which here happens in onCreate after
     * super.onCreate().
     */
    val mViewBind: LayoutDialogPopupCommonHintBinding by lazy { LayoutDialogPopupCommonHintBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mViewBind.run {
            tvTitle.text = titleStr
            btnConfirm.text = confirmStr
            btnCancel.text = cancelStr
            setOnclickNoRepeat(btnCancel, btnConfirm) { view ->
                when (view) {
                    btnCancel -> {
                        callback.onCancel()
                    }
                    btnConfirm -> {
                        callback.onConfirm()
                    }
                }
                // Dismissal comes after the callback for both buttons, so the callback runs while
                // the popup is still showing.
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_popup_common_hint
    }
}
