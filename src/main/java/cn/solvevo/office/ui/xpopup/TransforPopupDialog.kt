/*
 * A bottom sheet for a file transfer with two views in one layout, a loading root and a success
 * root. showLoading switches to the loading view. Open and share call the Callback and then
 * dismiss, while the await, cancel and close controls only dismiss.
 */
package cn.solvevo.office.ui.xpopup

import android.content.Context

import cn.solvevo.office.R
import cn.solvevo.office.databinding.LayoutDialogPopupTransforBinding

import com.lxj.xpopup.core.BottomPopupView

import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.setOnclickNoRepeat

class TransforPopupDialog(
    context: Context,
    val callbark: Callback,
) : BottomPopupView(context) {

    interface Callback {
        fun share()
        fun open()
    }

    val mViewBind: LayoutDialogPopupTransforBinding by lazy { LayoutDialogPopupTransforBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mViewBind.run {
            setOnclickNoRepeat(
                btnAwait,
                btnCancel,
                btnOpen,
                btnShare,
                ivClose
            ) { view ->
                when (view) {
                    btnAwait -> {
                        dismiss()
                    }
                    // Cancel and the close icon share one branch, and neither notifies the
                    // callback.
                    btnCancel,ivClose -> {
                        dismiss()
                    }
                    btnOpen -> {
                        callbark.open()
                        dismiss()
                    }
                    btnShare -> {
                        callbark.share()
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Switches to the loading state: shows the loading root and hides the success root and close
     * icon.
     */
    fun showLoading() {
        mViewBind.llTransforLoadingRoot.visible()
        mViewBind.llTransforSuccessRoot.gone()
        // Hiding ivClose leaves no close icon while loading; btnAwait and btnCancel keep whatever
        // visibility the layout gives them, as nothing here changes it.
        mViewBind.ivClose.gone()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_popup_transfor
    }
}
