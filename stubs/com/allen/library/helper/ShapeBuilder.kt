// Stand-in for SuperTextView's shape builder (com.allen.library, shipped as k0.a), which no registry
// here serves: it keeps the shape settings read from a ShapeView's attributes.
package k0

class a {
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

    fun o0(value: Int) = apply { shapeType = value }
    fun s0(value: Int) = apply { solidColor = value }
    fun c0(value: Int) = apply { selectorPressedColor = value }
    fun a0(value: Int) = apply { selectorDisableColor = value }
    fun b0(value: Int) = apply { selectorNormalColor = value }
    fun O(value: Int) = apply { cornersRadius = value }
    fun P(value: Int) = apply { cornersTopLeftRadius = value }
    fun Q(value: Int) = apply { cornersTopRightRadius = value }
    fun M(value: Int) = apply { cornersBottomLeftRadius = value }
    fun N(value: Int) = apply { cornersBottomRightRadius = value }
    fun w0(value: Int) = apply { strokeWidth = value }
    fun v0(value: Int) = apply { strokeDashWidth = value }
    fun u0(value: Int) = apply { strokeDashGap = value }
    fun t0(value: Int) = apply { strokeColor = value }
    fun r0(value: Int) = apply { sizeWidth = value }
    fun q0(value: Int) = apply { sizeHeight = value }
    fun R(value: Int) = apply { gradientAngle = value }
    fun T(value: Float) = apply { gradientCenterX = value }
    fun U(value: Float) = apply { gradientCenterY = value }
    fun W(value: Int) = apply { gradientRadius = value }
    fun X(value: Int) = apply { gradientStartColor = value }
    fun S(value: Int) = apply { gradientCenterColor = value }
    fun V(value: Int) = apply { gradientEndColor = value }
    fun Y(value: Int) = apply { gradientType = value }
    fun Z(value: Boolean) = apply { gradientUseLevel = value }
    fun x0(value: Boolean) = apply { useSelector = value }
    fun p0(value: Boolean) = apply { showShadow = value }
    fun e0(value: Int) = apply { shadowColor = value }
    fun f0(value: Float) = apply { shadowColorAlpha = value }
    fun l0(value: Int) = apply { shadowLeftWidth = value }
    fun n0(value: Int) = apply { shadowTopWidth = value }
    fun m0(value: Int) = apply { shadowRightWidth = value }
    fun d0(value: Int) = apply { shadowBottomWidth = value }
    fun i0(value: Int) = apply { shadowCornersRadius = value }
    fun j0(value: Int) = apply { shadowCornersTopLeftRadius = value }
    fun k0(value: Int) = apply { shadowCornersTopRightRadius = value }
    fun g0(value: Int) = apply { shadowCornersBottomLeftRadius = value }
    fun h0(value: Int) = apply { shadowCornersBottomRightRadius = value }
}
