/*
 * Sends feedback to the server and publishes the response string in feedBackResult, an
 * UnPeekLiveData, with the request run through rxHttpRequest using loading type 1.
 */
package cn.solvevo.office.ui.viewmodel

import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi

class AboutViewModel : BaseViewModel() {

    val feedBackResult = UnPeekLiveData.Builder<String>().create()

    fun feedBack(data: Map<String, Any>) {
        rxHttpRequest {
            loadingType = 1
            requestCode = "api/user/feedback"
            onRequest = {
                feedBackResult.value = OfficeApi.feedback(data).await()
            }
        }
    }


}
