/*
 * Lists payment methods: each PayWay's image is loaded into iv_item_pay_type, its name is set, and
 * a selected or unselected mark is chosen from its select flag.
 */
package cn.solvevo.office.ui.adapter

import android.widget.ImageView
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.PayWay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ext.loadImage

class VipPayAdapter :
    BaseQuickAdapter<PayWay, BaseViewHolder>(R.layout.item_vip_pay) {
    override fun convert(holder: BaseViewHolder, item: PayWay) {
        holder.getView<ImageView>(id.iv_item_pay_type).loadImage(context, item.image)
        holder.setText(id.iv_item_pay_name, item.name)
            .setImageResource(
                id.iv_item_pay_select,
                if (item.select) R.mipmap.icon_item_pay_select else R.mipmap.icon_item_pay_unselect
            )
    }
}
