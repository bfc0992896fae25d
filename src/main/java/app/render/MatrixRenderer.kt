package app.render

import com.otaliastudios.opengl.program.GlProgram
import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.core.GlViewportAware
import com.otaliastudios.opengl.draw.GlDrawable
import android.opengl.Matrix

open class MatrixRenderer : GlViewportAware() {
    val modelMatrix: FloatArray = Egloo.IDENTITY_MATRIX.clone()
    val projectionMatrix: FloatArray = Egloo.IDENTITY_MATRIX.clone()
    private val drawMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    // Combines the drawable's own matrix with both scene matrices into mvpMatrix.
    private fun updateMatrices(drawable: GlDrawable) {
        // The existing comment describes both steps; drawMatrix holds the first result and is fed
        // into the second, so swapping these lines changes mvpMatrix.
        Matrix.multiplyMM(drawMatrix, 0, projectionMatrix, 0, drawable.modelMatrix, 0)
        Matrix.multiplyMM(mvpMatrix, 0, modelMatrix, 0, drawMatrix, 0)
    }

    fun draw(program: GlProgram, drawable: GlDrawable) {
        ensureViewportSize()
        drawable.setViewportSize(viewportWidth, viewportHeight)
        // Runs after drawable.setViewportSize and before program.draw, so the program receives matrices refreshed
        // for this drawable.
        updateMatrices(drawable)
        program.draw(drawable, mvpMatrix)
    }
}
