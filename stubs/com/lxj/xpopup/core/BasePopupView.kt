// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup is a view shown in
// its own dialog window, centred or at the bottom.
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    internal var dismissOnBackPressed = true
    internal var dismissOnTouchOutside = true
    internal var builderOffsetY = 0
    private var dialog: Dialog? = null
    private var created = false

    /** The popup's own content, inflated from [getImplLayoutId]. */
    lateinit var popupImplView: View
        private set

    abstract fun getImplLayoutId(): Int

    /** The popup's content; by default inflated from [getImplLayoutId]. */
    protected open fun createImplView(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)

    /** Called once, when the popup first shows (its onCreate). */
    protected open fun onCreate() {}

    open fun getMaxWidth(): Int = 0

    protected open val windowGravity: Int = Gravity.CENTER

    /** Shows the popup. */
    open fun show(): BasePopupView {
        if (!created) {
            popupImplView = createImplView()
            val maxWidth = getMaxWidth()
            if (maxWidth > 0) popupImplView.layoutParams.width = maxWidth
            addView(popupImplView)
            created = true
            onCreate()
        }
        dialog = Dialog(context).apply {
            setContentView(this@BasePopupView)
            setCancelable(dismissOnBackPressed)
            setCanceledOnTouchOutside(dismissOnTouchOutside)
            setOnDismissListener { (parent as? ViewGroup)?.removeView(this@BasePopupView) }
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(windowGravity)
            window?.attributes = window?.attributes?.apply { y = builderOffsetY }
            window?.setLayout(
                if (windowGravity == Gravity.BOTTOM) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            show()
        }
        return this
    }

    /** Whether the popup is showing. */
    fun isShow(): Boolean = dialog?.isShowing == true

    /** Dismisses the popup. */
    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    /** Toggles the popup: dismisses it while it shows, shows it otherwise. */
    fun toggle() {
        if (isShow()) dismiss() else show()
    }
}

/** A popup in the middle of the screen. */
abstract class CenterPopupView(context: Context) : BasePopupView(context)

/** A popup along the bottom of the screen. */
abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override val windowGravity: Int = Gravity.BOTTOM
}
