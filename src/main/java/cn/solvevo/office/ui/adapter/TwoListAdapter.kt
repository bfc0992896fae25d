/*
 * Lists the user's files with an icon, a name and a creation time. It also has a select mode, in
 * which the overflow button is hidden and the name can be highlighted with keyword.
 */
package cn.solvevo.office.ui.adapter

import android.widget.TextView
import app.ext.highlight
import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.UserFileListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.mvvmhelper.ext.getColorExt
import com.blankj.utilcode.util.TimeUtils

class TwoListAdapter : BaseQuickAdapter<UserFileListData, BaseViewHolder>(R.layout.item_two_list) {

    /**
     * Only enableSelectMode changes this, and only to true; rows already bound keep their look
     * until they are bound again.
     */
    private var selectMode = false
    var keyword = ""

    override fun convert(holder: BaseViewHolder, item: UserFileListData) {
        val view = holder.getView<TextView>(id.tv_item_title)
        // Highlighting needs both select mode and a non-empty keyword; otherwise the plain name is
        // shown.
        if (selectMode && keyword.isNotEmpty()) {
            view.text = item.name.highlight(getColorExt(R.color.colorAppTheme),item.name,keyword)
        } else {
            view.text = item.name
        }
        holder.setImageResource(id.iv_item_icon, getFileIcon(item.fileType))
            .setGone(id.iv_item_more, selectMode)
            .setText(id.tv_item_date, TimeUtils.millis2String(item.createTime, "yyyy年MM月dd日  HH:mm:ss"))
    }

    fun enableSelectMode() {
        selectMode = true
    }

    /**
     * Types 3 and 4 share the PDF icon; any other type gives 0.
     */
    private fun getFileIcon(fileType: Int) = when (fileType) {
        1 -> R.mipmap.icon_item_word
        2 -> R.mipmap.icon_item_excel
        3 -> R.mipmap.icon_item_pdf
        4 -> R.mipmap.icon_item_pdf
        5 -> R.mipmap.icon_item_txt
        else -> 0
    }
}
