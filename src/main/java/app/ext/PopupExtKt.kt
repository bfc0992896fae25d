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
    XPopup.Builder(context).also {
        // Both builder flags take the same itemClickAble value, false by default.
        it.M(itemClickAble)
        it.N(itemClickAble)
    }.r(this)
        .K()
}

/**
 * Popup显示，可自定义颜色
 * */
fun BasePopupView.showColored(context:Context,color:String){
    XPopup.Builder(context).also {
        it.M(false)
        it.N(false)
        // parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // missing "#".
        it.u0(Color.parseColor(color))
    }.r(this)
        .K()
}
