/*
 * Feeds a banner view with drawable resource ids: every page uses item_layout_sample_import, and
 * bindData sets the id given as data on banner_image.
 */
package cn.solvevo.office.ui.adapter

import cn.solvevo.office.R
import cn.solvevo.office.R.id
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SampleImportAdapter :
    BaseBannerAdapter<Int>() {
    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_layout_sample_import
    }

    override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
        holder.setImageResource(id.banner_image, data)
    }
}
