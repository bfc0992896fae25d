/*
 * Turns the ShapeView attributes of a view into a ShapeBuilder. readShapeAttrs creates the
 * builder, copies each styled attribute into it through its setters with a fixed fallback,
 * recycles the TypedArray and returns the builder to the caller. The two color fields and dpToPx
 * supply fallbacks; no state is kept between calls.
 */
package app.shape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.allen.library.R
import com.allen.library.helper.ShapeBuilder

/**
 * Reads ShapeView XML attributes into a new ShapeBuilder, and uses a fixed default for each attribute
 * that is not set.
 */
class ShapeAttributeReader {

    fun readShapeAttrs(context: Context, attrs: AttributeSet?): ShapeBuilder {
        val shapeBuilder = ShapeBuilder()
        // With no attribute set, such as a view built in code, the builder is returned untouched,
        // so ShapeBuilder's own initial values apply rather than the fallbacks below.
        attrs ?: return shapeBuilder
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        shapeBuilder.setShapeType(ta.getInt(R.styleable.ShapeView_shapeType, 0))
        shapeBuilder.setShapeSolidColor(ta.getColor(R.styleable.ShapeView_shapeSolidColor, defaultColor))
        shapeBuilder.setShapeSelectorPressedColor(ta.getColor(R.styleable.ShapeView_shapeSelectorPressedColor, selectorColor))
        shapeBuilder.setShapeSelectorDisableColor(ta.getColor(R.styleable.ShapeView_shapeSelectorDisableColor, selectorColor))
        shapeBuilder.setShapeSelectorNormalColor(ta.getColor(R.styleable.ShapeView_shapeSelectorNormalColor, selectorColor))
        // The uniform radius and the four per-corner radii below are read independently, each 0
        // when absent; how they combine is left to ShapeBuilder.
        shapeBuilder.setShapeCornersRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersRadius, 0))
        shapeBuilder.setShapeCornersTopLeftRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersTopLeftRadius, 0))
        shapeBuilder.setShapeCornersTopRightRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersTopRightRadius, 0))
        shapeBuilder.setShapeCornersBottomLeftRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersBottomLeftRadius, 0))
        shapeBuilder.setShapeCornersBottomRightRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersBottomRightRadius, 0))
        shapeBuilder.setShapeStrokeWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0))
        shapeBuilder.setShapeStrokeDashWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeDashWidth, 0))
        shapeBuilder.setShapeStrokeDashGap(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeDashGap, 0))
        shapeBuilder.setShapeStrokeColor(ta.getColor(R.styleable.ShapeView_shapeStrokeColor, defaultColor))
        shapeBuilder.setShapeSizeWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeSizeWidth, 0))
        // Height alone falls back to 48dp instead of 0, converted with the device density; at
        // density 2.75 that is 48 × 2.75 + 0.5 = 132.5, truncated to 132 px.
        shapeBuilder.setShapeSizeHeight(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeSizeHeight, dpToPx(context, 48f)))
        // The angle is read as a float and truncated toward zero, so 45.7 becomes 45; an unset
        // angle passes -1 through.
        shapeBuilder.setShapeGradientAngle(ta.getFloat(R.styleable.ShapeView_shapeGradientAngle, -1f).toInt())
        shapeBuilder.setShapeGradientCenterX(ta.getFloat(R.styleable.ShapeView_shapeGradientCenterX, 0f))
        shapeBuilder.setShapeGradientCenterY(ta.getFloat(R.styleable.ShapeView_shapeGradientCenterY, 0f))
        shapeBuilder.setShapeGradientGradientRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeGradientGradientRadius, 0))
        // -0x1 is 0xFFFFFFFF, opaque white, the fallback for all three gradient colors.
        shapeBuilder.setShapeGradientStartColor(ta.getColor(R.styleable.ShapeView_shapeGradientStartColor, -0x1))
        shapeBuilder.setShapeGradientCenterColor(ta.getColor(R.styleable.ShapeView_shapeGradientCenterColor, -0x1))
        shapeBuilder.setShapeGradientEndColor(ta.getColor(R.styleable.ShapeView_shapeGradientEndColor, -0x1))
        shapeBuilder.setShapeGradientType(ta.getInt(R.styleable.ShapeView_shapeGradientType, 0))
        shapeBuilder.setShapeGradientUseLevel(ta.getBoolean(R.styleable.ShapeView_shapeGradientUseLevel, false))
        shapeBuilder.setShapeUseSelector(ta.getBoolean(R.styleable.ShapeView_shapeUseSelector, false))
        shapeBuilder.setShapeShowShadow(ta.getBoolean(R.styleable.ShapeView_showShadow, false))
        // The shadow's alpha is a separate float with fallback 0.2, not part of this ARGB color.
        shapeBuilder.setShapeShadowColor(ta.getColor(R.styleable.ShapeView_shadowColor, Color.GRAY))
        shapeBuilder.setShapeShadowColorAlpha(ta.getFloat(R.styleable.ShapeView_shadowColorAlpha, 0.2f))
        shapeBuilder.setShapeShadowLeftWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowLeftWidth, 0))
        shapeBuilder.setShapeShadowTopWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowTopWidth, 0))
        shapeBuilder.setShapeShadowRightWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowRightWidth, 0))
        shapeBuilder.setShapeShadowBottomWidth(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowBottomWidth, 0))
        shapeBuilder.setShapeShadowCornersRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersRadius, 0))
        shapeBuilder.setShapeShadowCornersTopLeftRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersTopLeftRadius, 0))
        shapeBuilder.setShapeShadowCornersTopRightRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersTopRightRadius, 0))
        shapeBuilder.setShapeShadowCornersBottomLeftRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersBottomLeftRadius, 0))
        shapeBuilder.setShapeShadowCornersBottomRightRadius(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersBottomRightRadius, 0))
        // Recycle only after the last read; ta must not be used afterwards.
        ta.recycle()
        return shapeBuilder
    }

    /**
     * ARGB with alpha 0, so an unset solid or stroke color is fully transparent. Both fields are
     * set during construction, before readShapeAttrs can be called.
     */
    private val defaultColor = 0x00FFFFFF
    /**
     * Black at alpha 0x20, 32 of 255, a faint translucent shade used for all three selector states
     * when unset.
     */
    private val selectorColor = 0x20000000

    private fun dpToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 3dp at
        // density 1.5 is 4.5 + 0.5 = 5.0, giving 5.
        return (dipValue * scale + 0.5f).toInt()
    }
}
