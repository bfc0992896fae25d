// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.entity.LoadingDialogEntity

/** A view model whose requests report loading and errors to the screen that observes [loadingChange]. */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Loading started (isShow) or ended. */
        val loading = MutableLiveData<LoadingDialogEntity>()
        /** A list request came back empty. */
        val showEmpty = MutableLiveData<LoadStatusEntity>()
        /** A request failed. */
        val showError = MutableLiveData<LoadStatusEntity>()
        /** A request succeeded. */
        val showSuccess = MutableLiveData<Boolean>()
    }
}
