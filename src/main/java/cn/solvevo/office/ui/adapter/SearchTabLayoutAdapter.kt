/*
 * Draws category chips for a search tab row. Each TextView is styled from the item's select flag,
 * with a freshly built rounded background and a matching text color.
 */
package cn.solvevo.office.ui.adapter

import android.graphics.Color
import android.widget.TextView
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.CategoryListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchTabLayoutAdapter :
    BaseQuickAdapter<CategoryListData, BaseViewHolder>(R.layout.item_search_tablayout) {
    override fun convert(holder: BaseViewHolder, item: CategoryListData) {
        val view = holder.getView<TextView>(id.tv_text)
        // The drawable is rebuilt on every bind, so a recycled view always takes the fill of the
        // current item; the 11.5dp corner radius is converted to pixels for the view's screen.
        val drawable = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(if (item.select) "#FFEDEA" else "#F0F0F0"))
            .setCornersRadius(AutoSizeUtils.dp2px(view.context, 11.5f).toFloat())
            .build()
        view.background = drawable
        view.setTextColor(Color.parseColor(if (item.select) "#FD472B" else "#999999"))
        view.text = item.name
    }
}
