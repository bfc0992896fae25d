// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

enum class DividerOrientation { VERTICAL, HORIZONTAL, GRID }

/** Coloured gaps between items: below each row of a list, or around each cell of a grid. */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    var orientation = DividerOrientation.VERTICAL
    /** Grids only: the outer edges get a gap too. */
    var includeVisible = false
    private var size = 1
    private val paint = Paint().apply { color = Color.TRANSPARENT }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setColor(color: String) {
        paint.color = Color.parseColor(color)
    }

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = if (dp) (width * context.resources.displayMetrics.density + 0.5f).toInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val manager = parent.layoutManager
        if (orientation == DividerOrientation.GRID || manager is GridLayoutManager) {
            val spans = (manager as? GridLayoutManager)?.spanCount ?: 1
            val column = position % spans
            if (includeVisible) {
                outRect.left = size - column * size / spans
                outRect.right = (column + 1) * size / spans
                if (position < spans) outRect.top = size
                outRect.bottom = size
            } else {
                outRect.left = column * size / spans
                outRect.right = size - (column + 1) * size / spans
                if (position >= spans) outRect.top = size
            }
        } else if (orientation == DividerOrientation.HORIZONTAL) {
            outRect.right = size
        } else {
            outRect.bottom = size
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == Color.TRANSPARENT) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            canvas.save()
            canvas.clipRect(bounds)
            canvas.clipOutRect(child.left, child.top, child.right, child.bottom)
            canvas.drawRect(bounds, paint)
            canvas.restore()
        }
    }
}
