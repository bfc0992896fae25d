package com.daldero.module.user.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.c
import me.hgj.mvvmhelper.ext.i
import pf.getVmClazz
import pf.q
import tf.b
import tf.c

/**
 * Subclasses supply the layout, setup and the view model class resolved from the type argument VM.
 */
abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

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
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(layoutId)
        initialize(savedInstanceState)

        // The view model is created after initialize(), so mViewModel is not yet set during
        // initialize(); touching it there throws an uninitialized-property error.
        this.mViewModel = createViewModel()

        // Subscribes to the four loading streams with this activity as lifecycle owner, so
        // observers stop when it is destroyed.
        this.observeUiChange(this.mViewModel)
    }

    open fun handleLoadStatus(loadStatus: b) {
        q(loadStatus.k())
    }

    fun observeUiChange(viewModel: BaseViewModel) {
        val loadingChange = viewModel.c()
        loadingChange.a().observe(this) { setting ->
            onSettingChange(this, setting)
        }
        loadingChange.b().observe(this) { loadStatus ->
            onLoadingStatus(loadStatus)
        }
        loadingChange.c().observe(this) { loadStatus ->
            dispatchLoadStatus(this, loadStatus)
        }
        loadingChange.d().observe(this) { dismiss ->
            onDismissDialog(dismiss)
        }
    }

    private fun onLoadingStatus(loadStatus: b) {

    }

    private fun dispatchLoadStatus(activity: BaseActivity<*>, loadStatus: b) {
        activity.handleLoadStatus(loadStatus)
    }

    private fun onDismissDialog(dismiss: Boolean?) {

    }

    private fun onSettingChange(activity: BaseActivity<*>, setting: c) {
        // Only a setting whose j() equals 1 is acted on; any other value is ignored.
        if (setting.j() == 1) {
            if (setting.l()) {
                activity.showSettingDialog(setting)
            } else {
                activity.dismissSettingDialog(setting)
            }
        }
    }

    fun showSettingDialog(setting: c) {
        i(this, setting.i(), setting.h())
    }

    fun dismissSettingDialog(setting: c) {
        c(this)
    }

    /**
     * Runs c(this) before finishing so a dialog still showing is closed along with the activity.
     */
    override fun finish() {
        c(this)
        super.finish()
    }
}
