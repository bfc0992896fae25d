/*
 * Startup task that installs app-wide UI defaults for AutoSize, SmartRefreshLayout and LoadSir.
 * run only registers them; the lambdas call the private helpers later, when SmartRefreshLayout
 * builds a layout, so run has to finish before such layouts are created.
 */
package app.startup

import android.content.Context
import cn.solvevo.office.R
import com.effective.android.anchors.task.Task
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.hgj.mvvmhelper.ext.getColorExt
import me.hgj.mvvmhelper.loadsir.callback.SuccessCallback
import me.hgj.mvvmhelper.loadsir.core.LoadSir
import me.hgj.mvvmhelper.widget.state.BaseEmptyCallback
import me.hgj.mvvmhelper.widget.state.BaseErrorCallback
import me.hgj.mvvmhelper.widget.state.BaseLoadingCallback
import me.jessyan.autosize.AutoSizeConfig

/**
 * The id given to Task is taskId below, because TaskFactory builds this task by matching
 * that string.
 */
class UiInitTask : Task(taskId, true) {

    //全局刷新布局的默认配置
    private fun configureRefresh(context: Context, layout: RefreshLayout) {
        layout.setEnableScrollContentWhenLoaded(true)
        // Load-more fires once the footer is dragged to 0.6 of its height, for example 36 px for a
        // 60 px footer.
        layout.setFooterTriggerRate(0.6f)
    }

    private fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
        // Each call builds a new header, since one view can have only one parent layout.
        val header = ClassicsHeader(context)
        header.setAccentColor(getColorExt(R.color.colorBlack)) //设置为黑色
        return header
    }

    private fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
        val footer = ClassicsFooter(context)
        footer.setAccentColor(getColorExt(R.color.colorBlack)) //设置为黑色
        return footer
    }

    /**
     * All settings here are global, so they reach every later refresh layout and LoadSir user;
     * SuccessCallback as the default means registered targets first show their own content.
     */
    override fun run(name: String) {
        //设置不跟随系统字体大小
        AutoSizeConfig.getInstance().setExcludeFontScale(true)
        //设置全局的初始化器
        SmartRefreshLayout.setDefaultRefreshInitializer { context, layout -> configureRefresh(context, layout) }

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> createHeader(context, layout) }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> createFooter(context, layout) }

        //初始化 loadSir
        LoadSir.beginBuilder().addCallback(BaseErrorCallback())
            .addCallback(BaseEmptyCallback())
            .addCallback(BaseLoadingCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

    /**
     * Must differ from the other tasks' ids, because TaskFactory's when takes the first matching
     * branch.
     */
    companion object {
        const val taskId = "2"
    }
}
