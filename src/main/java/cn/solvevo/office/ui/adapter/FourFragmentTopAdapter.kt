/*
 * Shows each Topic as an image row: convert looks up iv_img in item_fourfragment_top and hands
 * item.imageUrl to the loadImage extension, together with the adapter's context.
 */
package cn.solvevo.office.ui.adapter

import android.widget.ImageView
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.Topic
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ext.loadImage

class FourFragmentTopAdapter : BaseQuickAdapter<Topic, BaseViewHolder>(R.layout.item_fourfragment_top) {
    override fun convert(helper: BaseViewHolder, item: Topic) {
        helper.getView<ImageView>(id.iv_img).loadImage(
            context,
            item.imageUrl
        )
    }
}
