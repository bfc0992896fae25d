// Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry here serves: a ViewPager2
// that pages through the adapter's items, with dots for the pages and optional auto-play.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Holds one page's views. */
class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Shows the drawable [resId] in the image view [viewId]. */
    fun setImageResource(@IdRes viewId: Int, resId: Int) {
        itemView.findViewById<android.widget.ImageView>(viewId).setImageResource(resId)
    }
}

/** Makes the banner's pages: [getLayoutId] gives a page's layout, [bindData] fills it with its item. */
abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    internal var items: List<T> = emptyList()

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        bindData(holder, items[position], position, items.size)
    }
}

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    val viewPager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private var autoPlay = false
    private var canLoop = false
    private var interval = 3000L
    private var normalColor = 0xFF888888.toInt()
    private var checkedColor = 0xFFFFFFFF.toInt()
    private var indicatorGap = 0
    private var indicatorSize = 8
    private var indicatorMarginBottom = 0
    private val handler = Handler(Looper.getMainLooper())
    private val next = Runnable { showNext() }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = invalidate()
        })
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) {
        this.adapter = adapter
    }

    /** Stops auto-play while the owner is paused. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(next)
                Lifecycle.Event.ON_RESUME -> schedule()
                else -> {}
            }
        })
    }

    /** Whether the banner turns its pages by itself. */
    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    /** Whether the last page is followed by the first. */
    fun setCanLoop(canLoop: Boolean) = apply { this.canLoop = canLoop }

    /** The indicator style (dots only here). */
    fun setIndicatorStyle(style: Int) = apply { }

    /** The dots' colours: others and the current page. */
    fun setIndicatorSliderColor(normal: Int, checked: Int) = apply { normalColor = normal; checkedColor = checked }

    /** The dot size, in px. */
    fun setIndicatorSliderWidth(size: Int) = apply { indicatorSize = size }

    /** The dots' margins; the bottom one places them. */
    fun setIndicatorMargin(left: Int, top: Int, right: Int, bottom: Int) = apply { indicatorMarginBottom = bottom }

    /** The space that a page leaves visible of its neighbours, in px. */
    fun setRevealWidth(margin: Int) = apply { }

    /** The gap between dots, in px. */
    fun setIndicatorSliderGap(gap: Int) = apply { indicatorGap = gap }

    /** Listens to page changes. */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) = apply { viewPager.registerOnPageChangeCallback(callback) }

    /** Shows [data] as the banner's pages. */
    fun create(data: List<T>) {
        val adapter = requireNotNull(adapter) { "setAdapter first" }
        adapter.items = data
        viewPager.adapter = adapter
        schedule()
    }

    private fun schedule() {
        handler.removeCallbacks(next)
        if (autoPlay) handler.postDelayed(next, interval)
    }

    private fun showNext() {
        val count = adapter?.itemCount ?: 0
        if (count > 1) {
            val current = viewPager.currentItem
            if (current + 1 < count || canLoop) viewPager.currentItem = (current + 1) % count
        }
        schedule()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val count = adapter?.itemCount ?: 0
        if (count < 2) return
        val total = count * indicatorSize + (count - 1) * indicatorGap
        var x = (width - total) / 2f + indicatorSize / 2f
        val y = height - indicatorMarginBottom - indicatorSize / 2f
        for (i in 0 until count) {
            dotPaint.color = if (i == viewPager.currentItem) checkedColor else normalColor
            canvas.drawCircle(x, y, indicatorSize / 2f, dotPaint)
            x += indicatorSize + indicatorGap
        }
    }
}
