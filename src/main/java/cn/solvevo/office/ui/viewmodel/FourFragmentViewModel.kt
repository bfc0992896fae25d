/*
 * Fetches the template category list from the server and publishes it through templateCategoryList
 * for observing screens.
 */
package cn.solvevo.office.ui.viewmodel

import app.api.OfficeApi
import cn.solvevo.office.data.response.TemplateCategoryListData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

class FourFragmentViewModel : BaseViewModel() {

    /**
     * 模板 分类 列表
     */
    val templateCategoryList = UnPeekLiveData.Builder<TemplateCategoryListData>().create()

    fun loadTemplateCategoryList() {
        rxHttpRequest {
            // Posted only after the request succeeds; on failure the list keeps its previous
            // value.
            onRequest = {
                templateCategoryList.postValue(OfficeApi.getTemplateCategoryList().await())
            }
        }
    }



}
