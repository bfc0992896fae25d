/*
 * Shows an XPopup custom view with fixed dismissal rules, building a new XPopup.Builder on each
 * call.
 */
package app.ext

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Popup显示。
 *
 * */
fun BasePopupView.showPopup(context:Context,itemClickAble: Boolean = false){
    // One flag drives both back-press and outside-touch dismissal, so the default false makes the
    // popup modal.
    XPopup.Builder(context).also {
        it.dismissOnBackPressed(itemClickAble)
        it.dismissOnTouchOutside(itemClickAble)
    }.asCustom(this)
        .show()
}

/**
 * Popup显示，可自定义颜色
 * */
fun BasePopupView.showColored(context:Context,color:String){
    XPopup.Builder(context).also {
        it.dismissOnBackPressed(false)
        it.dismissOnTouchOutside(false)
        it.navigationBarColor(Color.parseColor(color))
    }.asCustom(this)
        .show()
}
