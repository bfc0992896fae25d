/*
 * Carries vertex indices on a segment, so segments from one indexed point set are compared by
 * shared vertices before geometry.
 */
package app.geometry

import com.otaliastudios.opengl.geometry.IndexedPointF
import com.otaliastudios.opengl.geometry.SegmentF

/**
 * 描述：继承自SegmentF，添加了startIndex、endIndex属性。
 */
class IndexedSegment(
    val startIndex: Int,
    val endIndex: Int,
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float
) : SegmentF(x1, y1, x2, y2) {

    constructor(p1: IndexedPointF, p2: IndexedPointF) :
            this(
                startIndex = p1.index,
                endIndex = p2.index,
                x1 = p1.x,
                y1 = p1.y,
                x2 = p2.x,
                y2 = p2.y
            )

    // 两个端点都相同时为true，只有一个端点相同时为false
    override fun intersects(other: SegmentF): Boolean {
        // Only for two indexed segments: (1,2) against (2,1) intersects, (1,2) against (2,3) does
        // not; otherwise the geometric test decides.
        if (other is IndexedSegment) {
            if (other.isEndpoint(startIndex) && other.isEndpoint(endIndex)) {
                return true
            } else if (other.isEndpoint(startIndex) || other.isEndpoint(endIndex)) {
                return false
            }
        }
        return super.intersects(other)
    }

    fun isEndpoint(index: Int): Boolean = index == startIndex || index == endIndex
}
