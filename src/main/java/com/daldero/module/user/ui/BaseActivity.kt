/*
 * Provides the shared startup and loading-feedback wiring for the module's activities, typed by
 * their ViewModel. onCreate inflates the subclass layout, calls initialize, then obtains the
 * ViewModel and subscribes to its loadingChange streams. Those streams are routed to a loading
 * dialog, to handleLoadStatus for errors, or to empty handlers. Subclasses supply layoutId and
 * initialize and may override handleLoadStatus and observeData; this class declares observeData
 * but does not call it.
 */
package com.daldero.module.user.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.entity.LoadingDialogEntity
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getVmClazz
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Assigned in onCreate only after initialize returns, so reading it inside initialize fails
     * because the lateinit property is still unset.
     */
    lateinit var mViewModel: VM

    /**
     * 设置布局资源id
     */
    abstract val layoutId: Int

    /**
     * 初始化
     */
    abstract fun initialize(savedInstanceState: Bundle?)

    /**
     * 监听数据改变
     */
    open fun observeData() {

    }

    private fun createViewModel(): VM {
        // ViewModelProvider is scoped to this activity, so the instance is kept across
        // configuration changes; the class to build comes from getVmClazz(this).
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutId)
        initialize(savedInstanceState)

        this.mViewModel = createViewModel()

        this.observeUiChange(this.mViewModel)
    }

    open fun handleLoadStatus(loadStatus: LoadStatusEntity) {
        // Default reaction to the showError stream is a toast of the error message; subclasses
        // override this to replace it.
        toast(loadStatus.errorMessage)
    }

    /**
     * Each observer uses this activity as its lifecycle owner, so callbacks stop once it is
     * destroyed.
     */
    fun observeUiChange(viewModel: BaseViewModel) {
        val loadingChange = viewModel.loadingChange
        loadingChange.loading.observe(this) { setting ->
            onSettingChange(this, setting)
        }
        loadingChange.showEmpty.observe(this) { loadStatus ->
            onLoadingStatus(loadStatus)
        }
        loadingChange.showError.observe(this) { loadStatus ->
            dispatchLoadStatus(this, loadStatus)
        }
        loadingChange.showSuccess.observe(this) { dismiss ->
            onDismissDialog(dismiss)
        }
    }

    private fun onLoadingStatus(loadStatus: LoadStatusEntity) {

    }

    private fun dispatchLoadStatus(activity: BaseActivity<*>, loadStatus: LoadStatusEntity) {
        activity.handleLoadStatus(loadStatus)
    }

    private fun onDismissDialog(dismiss: Boolean?) {

    }

    private fun onSettingChange(activity: BaseActivity<*>, setting: LoadingDialogEntity) {
        // Only a setting whose loadingType equals 1 is acted on; any other value is ignored.
        if (setting.loadingType == 1) {
            if (setting.isShow) {
                activity.showSettingDialog(setting)
            } else {
                activity.dismissSettingDialog(setting)
            }
        }
    }

    fun showSettingDialog(setting: LoadingDialogEntity) {
        showLoadingExt(setting.loadingMessage)
    }

    fun dismissSettingDialog(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }

    /**
     * Runs dismissLoadingExt() before finishing so a dialog still showing is closed along with the activity.
     */
    override fun finish() {
        dismissLoadingExt()
        super.finish()
    }
}
