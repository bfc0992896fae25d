/*
 * Runs two independent OfficeApi requests inside rxHttpRequest. Opening a template by id posts its
 * result to uploadFileData, and searching templates by keyword posts the list to templates. Both
 * results are delivered with postValue, so they can be posted from the request's background work.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.data.response.Templateist
import cn.solvevo.office.data.response.UpLoadFileData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi

class SearchModelViewModel : BaseViewModel() {
    val uploadFileData = UnPeekLiveData.Builder<UpLoadFileData>().create()
    val templates = UnPeekLiveData.Builder<List<Templateist>>().create()

    fun openTemplateById(templateId: Int) {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.openTemplateById(templateId).await()
                uploadFileData.postValue(data)
            }
        }
    }

    /**
     * The keyword is sent exactly as given, with no trimming or empty check here.
     */
    fun searchFileTemplate(keyword: String) {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.searchFileTemplate(keyword).await()
                templates.postValue(data)
            }
        }
    }
}
