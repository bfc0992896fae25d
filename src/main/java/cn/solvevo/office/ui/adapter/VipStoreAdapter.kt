/*
 * Shows membership price cards, each framed by a 1dp stroke with 5dp corners. The stroke and fill
 * colors follow the item's select flag, and SpanUtils builds the price line.
 */
package cn.solvevo.office.ui.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.PayPrice
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import me.jessyan.autosize.utils.AutoSizeUtils
import app.ext.ArithUtils

class VipStoreAdapter : BaseQuickAdapter<PayPrice,BaseViewHolder>(R.layout.item_vip_store) {
    override fun convert(holder: BaseViewHolder, item: PayPrice) {
        val background = DrawableCreator.Builder()
            .setStrokeColor(Color.parseColor(if (item.select) "#8F6548" else "#EEEEEE"))
            .setStrokeWidth(AutoSizeUtils.dp2px(context, 1f).toFloat())
            .setCornersRadius(AutoSizeUtils.dp2px(context, 5f).toFloat())
            .setSolidColor(Color.parseColor(if (item.select) "#FFF1E5" else "#FFFFFF"))
            .build()
        holder.getView<LinearLayout>(id.ll_root).background = background
        holder.setText(id.tv_item_name,item.name)
        // discountPrice is divided by 100 with scale 0 before display, so 2500 shows as ￥ 25; the
        // currency sign is 13sp and the amount is bold.
        SpanUtils.with(holder.getView<TextView>(id.tv_item_price))
            .append("￥ ").setFontSize(13, true)
            .append(ArithUtils.div(item.discountPrice,"100", 0)).setBold()
            .create()
    }
}
