/*
 * Keeps the next page number between calls and publishes each loaded page through listData for the
 * screen to observe. The refresh flag resets the count.
 */
package cn.solvevo.office.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.parser.ApiPageBeanParser
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.entity.LoadingType
import me.hgj.mvvmhelper.ext.rxHttpRequest
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

/** The demo list: pages of article titles, from page 1 on refresh, then the next page each time. */
class ListViewModel : BaseViewModel() {

    val listData = MutableLiveData<ApiEncryptPageResponse<Any>>()
    private var pageIndex = 1

    fun getList(isRefresh: Boolean, loadingXml: Boolean = false) {
        if (isRefresh) {
            pageIndex = 1
        }
        rxHttpRequest {
            requestCode = LIST_PATH
            isRefreshRequest = isRefresh
            loadingType = if (loadingXml) LoadingType.LOADING_XML else LoadingType.LOADING_NULL
            // With pageIndex 3 the path is article/list/3/json. The counter advances only after
            // await returns, so if the request throws, the next call asks for the same page again.
            onRequest = {
                listData.value = RxHttp.get(String.format(LIST_PATH, pageIndex))
                    .toAwait(ApiPageBeanParser<Any>(String::class.java)).await()
                pageIndex++
            }
        }
    }

    companion object {
        private const val LIST_PATH = "article/list/%1\$d/json"
    }
}
