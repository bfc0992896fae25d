// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a back arrow on the left,
// a title in the middle, an optional text on the right, each reporting its clicks; dark in the
// "night" bar style.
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
    private val leftView = TextView(context).apply { text = "‹ 返回"; textSize = 15f; setPadding(padding, 0, padding, 0) }
    private val titleView = TextView(context).apply { textSize = 17f }
    private val rightView = TextView(context).apply { textSize = 14f; setPadding(padding, 0, padding, 0) }
    private var listener: OnTitleBarListener? = null

    init {
        val height = (48 * resources.displayMetrics.density).toInt()
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // Only the bar style and title are read; the real TitleBar also takes its left and right
        // titles from attributes.
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            val night = getInt(R.styleable.TitleBar_barStyle, 0) == 1
            if (night) setBackgroundColor(Color.parseColor("#2B2B2B"))
            listOf(leftView, titleView, rightView).forEach { it.setTextColor(if (night) Color.WHITE else Color.BLACK); it.gravity = Gravity.CENTER }
            titleView.text = getString(R.styleable.TitleBar_title)
            recycle()
        }
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        rightView.setOnClickListener { listener?.onRightClick(this) }
        titleView.setOnClickListener { listener?.onTitleClick(this) }
    }

    fun setOnTitleBarListener(listener: OnTitleBarListener) {
        this.listener = listener
    }

    /** Sets the text on the right. */
    fun setRightTitle(text: CharSequence?) {
        rightView.text = text
    }

    /** Sets the colour of the text on the right. */
    fun setRightTitleColor(color: Int) {
        rightView.setTextColor(color)
    }
}

interface OnTitleBarListener {
    /** The back arrow was clicked. */
    fun onLeftClick(titleBar: TitleBar?) {}

    /** The text on the right was clicked. */
    fun onRightClick(titleBar: TitleBar?) {}

    /** The title was clicked. */
    fun onTitleClick(titleBar: TitleBar?) {}
}
