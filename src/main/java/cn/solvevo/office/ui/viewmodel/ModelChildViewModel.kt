/*
 * Opens a template by id through OfficeApi and posts the returned file data to templateLiveData
 * for an observing screen.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.data.response.UpLoadFileData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi
import rxhttp.timeout

class ModelChildViewModel : BaseViewModel() {
    val templateLiveData = UnPeekLiveData.Builder<UpLoadFileData>().create()

    /**
     * The call is given a 30 × 1000 = 30000 ms timeout.
     */
    fun openTemplateById(templateId: Int) {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.openTemplateById(templateId).timeout(30 * 1000L).await()
                templateLiveData.postValue(data)
            }
        }
    }
}
