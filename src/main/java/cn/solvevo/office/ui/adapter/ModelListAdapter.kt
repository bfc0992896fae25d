/*
 * Renders each SubCategory as a titled section that holds a nested three-column grid of its
 * templates; a tap in any nested grid is passed back through the TemplateCallback given to the
 * constructor.
 */
package cn.solvevo.office.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.SubCategory
import cn.solvevo.office.data.response.Templateist
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.mvvmhelper.ext.divider
import me.hgj.mvvmhelper.ext.grid

class ModelListAdapter(val callback: TemplateCallback) :
    BaseQuickAdapter<SubCategory, BaseViewHolder>(R.layout.item_model_list) {
    override fun convert(holder: BaseViewHolder, item: SubCategory) {
        // setText returns the holder, so the child RecyclerView is fetched from the same row.
        val rvChild = holder.setText(id.tv_title, item.name).getView<RecyclerView>(id.rl_child_list)
        rvChild.grid(3)
        rvChild.divider { setDivider(8, true) }
        // A new child adapter is built on each bind, so a recycled row shows only the templates of
        // the item now bound.
        val adapter = ModelListChildAdapter()
        adapter.setList(item.templateist.toMutableList())
        // The child position indexes item.templateist directly, which works because the child list
        // is a copy of that same list in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            callback.onTemplateSelected(item.templateist[position])
        }
        rvChild.adapter = adapter
    }

    interface TemplateCallback {
        fun onTemplateSelected(template: Templateist)
    }
}
