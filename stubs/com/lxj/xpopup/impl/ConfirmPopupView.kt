// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

/** A title, a message, and cancel / confirm buttons; either button closes it. */
class ConfirmPopupView(
    context: Context,
    private val title: CharSequence?,
    private val content: CharSequence?,
    private val cancelText: CharSequence,
    private val confirmText: CharSequence,
    private val confirmListener: OnConfirmListener?,
    private val cancelListener: OnCancelListener?,
    private val hideCancel: Boolean
) : CenterPopupView(context) {

    /**
     * This returns 0 because createImplView below builds the views in code, unlike XPopup's
     * ConfirmPopupView, which inflates a layout of its own.
     */
    override fun getImplLayoutId(): Int = 0

    override fun createImplView(): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        fun text(value: CharSequence?, size: Float) = TextView(context).apply {
            text = value
            textSize = size
            setTextColor(Color.BLACK)
            gravity = Gravity.CENTER
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val buttons = LinearLayout(context).apply {
            if (!hideCancel) {
                addView(text(cancelText, 15f).apply {
                    setOnClickListener { cancelListener?.onCancel(); dismiss() }
                }, LinearLayout.LayoutParams(0, -2, 1f))
            }
            addView(text(confirmText, 15f).apply {
                setTextColor(Color.parseColor("#FD472B"))
                setOnClickListener { confirmListener?.onConfirm(); dismiss() }
            }, LinearLayout.LayoutParams(0, -2, 1f))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(text(title, 17f))
            addView(text(content, 14f))
            addView(buttons)
        }
    }
}
