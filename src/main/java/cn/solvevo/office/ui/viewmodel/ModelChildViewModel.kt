package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.data.response.UpLoadFileData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi as Api
import rxhttp.timeout

class ModelChildViewModel : BaseViewModel() {
    val templateLiveData = UnPeekLiveData.Builder<UpLoadFileData>().create()

    fun openTemplateById(templateId: Int) {
        rxHttpRequest {
            onRequest = {
                val data = Api.openTemplateById(templateId).timeout(30 * 1000L).await()
                templateLiveData.postValue(data)
            }
        }
    }
}
