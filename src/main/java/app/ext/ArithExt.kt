package app.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Text that is not a number throws NumberFormatException, and a zero divisor throws
 * ArithmeticException.
 */
object ArithUtils {
    /** [v1] / [v2] rounded half up to [scale] decimals, as text: div("990", "100", 0) is "10". */
    fun div(v1: String, v2: String, scale: Int): String =
        BigDecimal(v1).divide(BigDecimal(v2), scale, RoundingMode.HALF_UP).toPlainString()
}
