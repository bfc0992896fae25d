// Stand-in for SuperTextView (com.allen.library), which no registry here serves: one settings row
// with a text on the left and one on the right.
package com.allen.library

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val leftView = TextView(context).apply { textSize = 15f; setTextColor(Color.BLACK) }
    private val rightView = TextView(context).apply { textSize = 13f; setTextColor(Color.GRAY) }

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        addView(leftView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
        // Only the left and right texts are read; SuperTextView's other attributes are ignored
        // here.
        context.obtainStyledAttributes(attrs, R.styleable.SuperTextView).apply {
            leftView.text = getString(R.styleable.SuperTextView_sLeftTextString)
            rightView.text = getString(R.styleable.SuperTextView_sRightTextString)
            recycle()
        }
    }

    val leftString: String
        get() = leftView.text.toString()

    /** Sets the text on the left. */
    fun setLeftString(text: CharSequence?): SuperTextView = apply { leftView.text = text }

    /** Sets the text on the right. */
    fun setRightString(text: CharSequence?): SuperTextView = apply { rightView.text = text }
}
