// Stand-in for SuperTextView's shape builder (com.allen.library), which no registry
// here serves: it keeps the shape settings read from a ShapeView's attributes.
package com.allen.library.helper

/**
 * Each setter here only stores its value and returns the builder; nothing in this stub turns the
 * stored values into a drawable, whereas the library's ShapeBuilder also builds a GradientDrawable
 * from them and applies it to a view.
 */
class ShapeBuilder {
    private var shapeType = 0
    private var solidColor = 0
    private var selectorPressedColor = 0
    private var selectorDisableColor = 0
    private var selectorNormalColor = 0
    private var cornersRadius = 0
    private var cornersTopLeftRadius = 0
    private var cornersTopRightRadius = 0
    private var cornersBottomLeftRadius = 0
    private var cornersBottomRightRadius = 0
    private var strokeWidth = 0
    private var strokeDashWidth = 0
    private var strokeDashGap = 0
    private var strokeColor = 0
    private var sizeWidth = 0
    private var sizeHeight = 0
    private var gradientAngle = -1
    private var gradientCenterX = 0f
    private var gradientCenterY = 0f
    private var gradientRadius = 0
    private var gradientStartColor = 0
    private var gradientCenterColor = 0
    private var gradientEndColor = 0
    private var gradientType = 0
    private var gradientUseLevel = false
    private var useSelector = false
    private var showShadow = false
    private var shadowColor = 0
    private var shadowColorAlpha = 0f
    private var shadowLeftWidth = 0
    private var shadowTopWidth = 0
    private var shadowRightWidth = 0
    private var shadowBottomWidth = 0
    private var shadowCornersRadius = 0
    private var shadowCornersTopLeftRadius = 0
    private var shadowCornersTopRightRadius = 0
    private var shadowCornersBottomLeftRadius = 0
    private var shadowCornersBottomRightRadius = 0

    fun setShapeType(value: Int) = apply { shapeType = value }
    fun setShapeSolidColor(value: Int) = apply { solidColor = value }
    fun setShapeSelectorPressedColor(value: Int) = apply { selectorPressedColor = value }
    fun setShapeSelectorDisableColor(value: Int) = apply { selectorDisableColor = value }
    fun setShapeSelectorNormalColor(value: Int) = apply { selectorNormalColor = value }
    fun setShapeCornersRadius(value: Int) = apply { cornersRadius = value }
    fun setShapeCornersTopLeftRadius(value: Int) = apply { cornersTopLeftRadius = value }
    fun setShapeCornersTopRightRadius(value: Int) = apply { cornersTopRightRadius = value }
    fun setShapeCornersBottomLeftRadius(value: Int) = apply { cornersBottomLeftRadius = value }
    fun setShapeCornersBottomRightRadius(value: Int) = apply { cornersBottomRightRadius = value }
    fun setShapeStrokeWidth(value: Int) = apply { strokeWidth = value }
    fun setShapeStrokeDashWidth(value: Int) = apply { strokeDashWidth = value }
    fun setShapeStrokeDashGap(value: Int) = apply { strokeDashGap = value }
    fun setShapeStrokeColor(value: Int) = apply { strokeColor = value }
    fun setShapeSizeWidth(value: Int) = apply { sizeWidth = value }
    fun setShapeSizeHeight(value: Int) = apply { sizeHeight = value }
    fun setShapeGradientAngle(value: Int) = apply { gradientAngle = value }
    fun setShapeGradientCenterX(value: Float) = apply { gradientCenterX = value }
    fun setShapeGradientCenterY(value: Float) = apply { gradientCenterY = value }
    fun setShapeGradientGradientRadius(value: Int) = apply { gradientRadius = value }
    fun setShapeGradientStartColor(value: Int) = apply { gradientStartColor = value }
    fun setShapeGradientCenterColor(value: Int) = apply { gradientCenterColor = value }
    fun setShapeGradientEndColor(value: Int) = apply { gradientEndColor = value }
    fun setShapeGradientType(value: Int) = apply { gradientType = value }
    fun setShapeGradientUseLevel(value: Boolean) = apply { gradientUseLevel = value }
    fun setShapeUseSelector(value: Boolean) = apply { useSelector = value }
    fun setShapeShowShadow(value: Boolean) = apply { showShadow = value }
    fun setShapeShadowColor(value: Int) = apply { shadowColor = value }
    fun setShapeShadowColorAlpha(value: Float) = apply { shadowColorAlpha = value }
    fun setShapeShadowLeftWidth(value: Int) = apply { shadowLeftWidth = value }
    fun setShapeShadowTopWidth(value: Int) = apply { shadowTopWidth = value }
    fun setShapeShadowRightWidth(value: Int) = apply { shadowRightWidth = value }
    fun setShapeShadowBottomWidth(value: Int) = apply { shadowBottomWidth = value }
    fun setShapeShadowCornersRadius(value: Int) = apply { shadowCornersRadius = value }
    fun setShapeShadowCornersTopLeftRadius(value: Int) = apply { shadowCornersTopLeftRadius = value }
    fun setShapeShadowCornersTopRightRadius(value: Int) = apply { shadowCornersTopRightRadius = value }
    fun setShapeShadowCornersBottomLeftRadius(value: Int) = apply { shadowCornersBottomLeftRadius = value }
    fun setShapeShadowCornersBottomRightRadius(value: Int) = apply { shadowCornersBottomRightRadius = value }
}
