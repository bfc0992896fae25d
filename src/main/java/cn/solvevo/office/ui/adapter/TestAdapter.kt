/*
 * Shows any object as text on item_test_button via toString; implementing LoadMoreModule turns on
 * the base adapter's load-more support for this list.
 */
package cn.solvevo.office.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TestAdapter(data: ArrayList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_test, data), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: Any) {
        helper.setText(id.item_test_button, item.toString())
    }
}
