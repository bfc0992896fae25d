/*
 * Binds each ZFileBean to a row of item_files_list, showing only its fileName in tv_title; no
 * other field is set here.
 */
package cn.solvevo.office.ui.adapter

import cn.solvevo.office.R
import cn.solvevo.office.R.id
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zp.z_file.content.ZFileBean

class FilesListAdapter : BaseQuickAdapter<ZFileBean, BaseViewHolder>(R.layout.item_files_list) {
    override fun convert(helper: BaseViewHolder, item: ZFileBean) {
        helper.setText(id.tv_title, item.fileName)
    }
}
