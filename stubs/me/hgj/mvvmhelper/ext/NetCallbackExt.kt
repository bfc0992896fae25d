// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.entity.LoadingDialogEntity
import me.hgj.mvvmhelper.entity.LoadingType

/** How one request runs and reports itself. */
open class HttpRequestDsl {
    var onRequest: suspend CoroutineScope.() -> Unit = {}
    /** When set, a failure goes here instead of to the screen. */
    var onError: ((Throwable) -> Unit)? = null
    var loadingMessage = "请求网络中..."
    var loadingType = LoadingType.LOADING_NULL
    var requestCode = ""
    var isRefreshRequest = false
}

/** A request whose result the caller observes through the live data it is given back. */
class HttpRequestCallBackDsl<T> : HttpRequestDsl() {
    internal val result = MutableLiveData<T>()

    /** The live data handed back to the caller; the request sets its value on success. */
    val resultLiveData: MutableLiveData<T>? get() = result
}

/** Runs the request in the view model's scope, reporting loading start and end and any error. */
fun BaseViewModel.rxHttpRequest(block: HttpRequestDsl.() -> Unit) {
    launchRequest(HttpRequestDsl().apply(block))
}

fun <T> BaseViewModel.rxHttpRequestCallBack(block: HttpRequestCallBackDsl<T>.() -> Unit): MutableLiveData<T>? {
    val dsl = HttpRequestCallBackDsl<T>().apply(block)
    launchRequest(dsl)
    return dsl.result
}

private fun BaseViewModel.launchRequest(dsl: HttpRequestDsl) {
    viewModelScope.launch {
        val showsLoading = dsl.loadingType != LoadingType.LOADING_NULL
        if (showsLoading) {
            loadingChange.loading.value =
                LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, true, dsl.requestCode)
        }
        try {
            dsl.onRequest(this)
            loadingChange.showSuccess.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val onError = dsl.onError
            if (onError != null) {
                onError(e)
            } else {
                loadingChange.showError.value =
                    LoadStatusEntity(dsl.requestCode, e.message ?: e.toString(), dsl.isRefreshRequest)
            }
        } finally {
            if (showsLoading) {
                loadingChange.loading.value =
                    LoadingDialogEntity(dsl.loadingType, dsl.loadingMessage, false, dsl.requestCode)
            }
        }
    }
}
