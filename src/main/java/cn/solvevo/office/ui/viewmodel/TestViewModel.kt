package cn.solvevo.office.ui.viewmodel

import app.api.OfficeApi
import cn.solvevo.office.app.util.OfficeMMKV
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest

/** The main screen's data: how many free uses the user has left, kept for the VIP check. */
class TestViewModel : BaseViewModel() {

    fun loadData() {
        rxHttpRequest {
            requestCode = "api/user/getUserFreeCount"
            // The count is stored only when the request succeeds; after a failure the stored value
            // stays as it was.
            onRequest = {
                OfficeMMKV.setFreeCount(OfficeApi.getUserFreeCount().await().freeCount)
            }
        }
    }
}
