package app.shape

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.allen.library.R
import k0.a

/**
 * Reads ShapeView XML attributes into a new builder a, and uses a fixed default for each attribute
 * that is not set.
 */
class ShapeAttributeReader {

    fun readShapeAttrs(context: Context, attrs: AttributeSet?): a {
        val shapeBuilder = a()
        // With no AttributeSet the builder comes back as created, so none of the defaults below
        // are applied.
        attrs ?: return shapeBuilder
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeView)
        shapeBuilder.o0(ta.getInt(R.styleable.ShapeView_shapeType, 0))
        shapeBuilder.s0(ta.getColor(R.styleable.ShapeView_shapeSolidColor, defaultColor))
        shapeBuilder.c0(ta.getColor(R.styleable.ShapeView_shapeSelectorPressedColor, selectorColor))
        shapeBuilder.a0(ta.getColor(R.styleable.ShapeView_shapeSelectorDisableColor, selectorColor))
        shapeBuilder.b0(ta.getColor(R.styleable.ShapeView_shapeSelectorNormalColor, selectorColor))
        shapeBuilder.O(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersRadius, 0))
        shapeBuilder.P(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersTopLeftRadius, 0))
        shapeBuilder.Q(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersTopRightRadius, 0))
        shapeBuilder.M(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersBottomLeftRadius, 0))
        shapeBuilder.N(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeCornersBottomRightRadius, 0))
        shapeBuilder.w0(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeWidth, 0))
        shapeBuilder.v0(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeDashWidth, 0))
        shapeBuilder.u0(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeStrokeDashGap, 0))
        shapeBuilder.t0(ta.getColor(R.styleable.ShapeView_shapeStrokeColor, defaultColor))
        shapeBuilder.r0(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeSizeWidth, 0))
        // Height falls back to 48dp while width falls back to 0, so at density 2.0 the height is
        // 96 px.
        shapeBuilder.q0(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeSizeHeight, dpToPx(context, 48f)))
        // The angle defaults to -1, and the float is cut down to an Int, so 45.7 becomes 45.
        shapeBuilder.R(ta.getFloat(R.styleable.ShapeView_shapeGradientAngle, -1f).toInt())
        shapeBuilder.T(ta.getFloat(R.styleable.ShapeView_shapeGradientCenterX, 0f))
        shapeBuilder.U(ta.getFloat(R.styleable.ShapeView_shapeGradientCenterY, 0f))
        shapeBuilder.W(ta.getDimensionPixelSize(R.styleable.ShapeView_shapeGradientGradientRadius, 0))
        // -0x1 is 0xFFFFFFFF, which is opaque white, and the center and end colors use the same
        // default.
        shapeBuilder.X(ta.getColor(R.styleable.ShapeView_shapeGradientStartColor, -0x1))
        shapeBuilder.S(ta.getColor(R.styleable.ShapeView_shapeGradientCenterColor, -0x1))
        shapeBuilder.V(ta.getColor(R.styleable.ShapeView_shapeGradientEndColor, -0x1))
        shapeBuilder.Y(ta.getInt(R.styleable.ShapeView_shapeGradientType, 0))
        shapeBuilder.Z(ta.getBoolean(R.styleable.ShapeView_shapeGradientUseLevel, false))
        shapeBuilder.x0(ta.getBoolean(R.styleable.ShapeView_shapeUseSelector, false))
        shapeBuilder.p0(ta.getBoolean(R.styleable.ShapeView_showShadow, false))
        shapeBuilder.e0(ta.getColor(R.styleable.ShapeView_shadowColor, Color.GRAY))
        shapeBuilder.f0(ta.getFloat(R.styleable.ShapeView_shadowColorAlpha, 0.2f))
        shapeBuilder.l0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowLeftWidth, 0))
        shapeBuilder.n0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowTopWidth, 0))
        shapeBuilder.m0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowRightWidth, 0))
        shapeBuilder.d0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowBottomWidth, 0))
        shapeBuilder.i0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersRadius, 0))
        shapeBuilder.j0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersTopLeftRadius, 0))
        shapeBuilder.k0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersTopRightRadius, 0))
        shapeBuilder.g0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersBottomLeftRadius, 0))
        shapeBuilder.h0(ta.getDimensionPixelSize(R.styleable.ShapeView_shadowCornersBottomRightRadius, 0))
        // Recycled only after the last read, so no read of ta may move below this line.
        ta.recycle()
        return shapeBuilder
    }

    /**
     * The alpha byte matters here: 0x00FFFFFF is fully transparent white, and 0x20000000 is black
     * at alpha 0x20, about 12.5%.
     */
    private val defaultColor = 0x00FFFFFF
    private val selectorColor = 0x20000000

    private fun dpToPx(context: Context, dipValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds non-negative values to the nearest pixel: 7dp at density 1.5 is 10.5,
        // which becomes 11 instead of 10.
        return (dipValue * scale + 0.5f).toInt()
    }
}
