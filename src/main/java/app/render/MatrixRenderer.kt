package app.render

import com.otaliastudios.opengl.program.GlProgram
import l8.f
import l8.i
import m8.e
import p8.h

open class MatrixRenderer : i() {
    val modelMatrix: FloatArray = h.g(f.f)
    val projectionMatrix: FloatArray = h.g(f.f)
    private val drawMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    // Combines the drawable's own matrix with both scene matrices into mvpMatrix.
    private fun updateMatrices(drawable: e) {
        // The existing comment describes both steps; drawMatrix holds the first result and is fed
        // into the second, so swapping these lines changes mvpMatrix.
        h.i(drawMatrix, projectionMatrix, drawable.j())
        h.i(mvpMatrix, modelMatrix, drawMatrix)
    }

    fun draw(program: GlProgram, drawable: e) {
        a()
        drawable.f(c(), b())
        // Runs after drawable.f and before program.f, so the program receives matrices refreshed
        // for this drawable.
        updateMatrices(drawable)
        program.f(drawable, mvpMatrix)
    }
}
