/*
 * Lists OCR results as key and value rows, putting each OcrChildData key in tv_name and its value
 * in tv_value through chained setText calls.
 */
package cn.solvevo.office.ui.adapter

import cn.solvevo.office.R
import cn.solvevo.office.R.id
import cn.solvevo.office.data.response.OcrChildData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OCRResultAdapter : BaseQuickAdapter<OcrChildData, BaseViewHolder>(R.layout.item_ocr_result) {
    override fun convert(helper: BaseViewHolder, item: OcrChildData) {
        helper.setText(id.tv_name, item.key)
            .setText(id.tv_value, item.value)
    }
}
