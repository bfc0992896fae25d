/*
 * Binds one Templateist per grid cell: its name goes to tv_name, and iv_icon gets one of two local
 * icons chosen from the fileUrl.
 */
package cn.solvevo.office.ui.adapter

import android.widget.ImageView
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.Templateist
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ext.loadIcon

class ModelListChildAdapter : BaseQuickAdapter<Templateist, BaseViewHolder>(R.layout.item_model_child_list) {
    override fun convert(holder: BaseViewHolder, item: Templateist) {
        loadIcon(
            helper = holder.setText(id.tv_name, item.name).getView<ImageView>(id.iv_icon),
            context = context,
            resId = if (item.fileUrl.contains("xlsx")) {
                R.mipmap.icon_model_child_execl
            } else {
                R.mipmap.icon_model_child_word
            }
        )
    }
}
