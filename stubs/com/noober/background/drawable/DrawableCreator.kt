// Stand-in for DrawableCreator (com.noober.background), which no registry here serves.
package com.noober.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableCreator {
    /** A rectangle with a fill, a stroke and round corners. */
    class Builder {
        private var solidColor = 0
        private var strokeColor = 0
        private var strokeWidth = 0f
        private var cornersRadius = 0f

        fun setSolidColor(color: Int) = apply { solidColor = color }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }
        fun setCornersRadius(radius: Float) = apply { cornersRadius = radius }

        fun build(): Drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(solidColor)
            if (strokeWidth > 0) setStroke(strokeWidth.toInt(), strokeColor)
            cornerRadius = cornersRadius
        }
    }
}
