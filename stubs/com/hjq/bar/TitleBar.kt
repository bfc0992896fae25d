// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a back arrow on the left,
// a title in the middle, an optional text on the right, each reporting its clicks.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.hjq.bar.R

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val padding = (12 * resources.displayMetrics.density).toInt()
    private val leftView = TextView(context).apply { text = "‹"; textSize = 22f; setPadding(padding, 0, padding, 0) }
    private val titleView = TextView(context).apply { textSize = 17f }
    private val rightView = TextView(context).apply { textSize = 14f; setPadding(padding, 0, padding, 0) }
    private var listener: OnTitleBarListener? = null

    init {
        val height = (48 * resources.displayMetrics.density).toInt()
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        listOf(leftView, titleView, rightView).forEach { it.setTextColor(Color.BLACK); it.gravity = Gravity.CENTER }
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            titleView.text = getString(R.styleable.TitleBar_title)
            recycle()
        }
        leftView.setOnClickListener { listener?.a(this) }
        rightView.setOnClickListener { listener?.b(this) }
        titleView.setOnClickListener { listener?.c(this) }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        this.listener = listener
    }

    /** Sets the text on the right. */
    fun P(text: CharSequence?) {
        rightView.text = text
    }

    /** Sets the colour of the text on the right. */
    fun Q(color: Int) {
        rightView.setTextColor(color)
    }
}

interface OnTitleBarListener {
    /** The back arrow was clicked. */
    fun a(titleBar: TitleBar?) {}

    /** The text on the right was clicked. */
    fun b(titleBar: TitleBar?) {}

    /** The title was clicked. */
    fun c(titleBar: TitleBar?) {}
}
