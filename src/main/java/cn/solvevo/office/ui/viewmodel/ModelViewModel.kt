/*
 * Fetches a template by id and posts it to templateLiveData, like ModelChildViewModel. Here the
 * base class is CommonViewModel and no explicit timeout is set on the request.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.data.response.UpLoadFileData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi

class ModelViewModel : CommonViewModel() {
    val templateLiveData = UnPeekLiveData.Builder<UpLoadFileData>().create()

    fun openTemplateById(templateId: Int) {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.openTemplateById(templateId).await()
                templateLiveData.postValue(data)
            }
        }
    }
}
