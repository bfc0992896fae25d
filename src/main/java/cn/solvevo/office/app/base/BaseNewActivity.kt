package cn.solvevo.office.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.ext.initBack
import cn.solvevo.office.app.widget.CustomToolBar
import com.gyf.immersionbar.ImmersionBar
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.entity.LoadingDialogEntity
import me.hgj.mvvmhelper.entity.LoadingType
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getVmClazz
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast

/**
 * Every screen of the app: its view model (the class named by VM), its view binding (VB, inflated
 * by its own inflate method) under a title bar, and the loading and error reports of its requests.
 */
abstract class BaseNewActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewModel: VM
        private set
    lateinit var binding: VB
        private set
    lateinit var mToolbar: CustomToolBar
        private set

    /** Whether the title bar shows above the content. */
    open fun showToolBar(): Boolean = true

    /** Swipe-back is not offered; screens still say whether they would allow it. */
    open fun isSlideBackEnabled(): Boolean = true

    /** A view to cover the content while loading; none by default. */
    open fun getLoadingView(): View? = null

    /** A view to show for an empty result; none by default. */
    open fun getEmptyView(): View? = null

    abstract fun initView(savedInstanceState: Bundle?)

    /** Observes the view model and the app-wide events. */
    open fun observeData() {}

    open fun onBindViewClick() {}

    open fun initImmersionBar() {
        if (showToolBar()) {
            // titleBar keeps mToolbar clear of the status bar. This only runs when the bar is
            // shown.
            ImmersionBar.with(this).titleBar(mToolbar).statusBarDarkFont(true).init()
        }
    }

    /** Starts a load again after a failure. */
    open fun onLoadRetry() {}

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        // Shows the error text as a toast; override this to report it another way.
        toast(loadStatus.errorMessage)
    }

    /** A request of LoadingType.LOADING_CUSTOM starts; by default the loading dialog shows. */
    open fun showLoading(setting: LoadingDialogEntity) {
        showLoadingExt(setting.loadingMessage)
    }

    open fun dismissLoading(setting: LoadingDialogEntity) {
        dismissLoadingExt()
    }

    fun showLoadingUi() {
        showLoadingExt()
    }

    fun showSuccessUi() {
        dismissLoadingExt()
    }

    @Suppress("UNCHECKED_CAST")
    private fun inflateBinding(): VB {
        val clazz = (javaClass.genericSuperclassArguments())
            .first { ViewBinding::class.java.isAssignableFrom(it) }
        // Calls VB's static inflate(LayoutInflater). The root is placed in onCreate.
        return clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        binding = inflateBinding()
        // Built even when hidden, so initImmersionBar and subclasses can always use mToolbar. The
        // title is the activity's label, and back finishes the screen.
        mToolbar = CustomToolBar(this).initBack(title.toString()) { finish() }
        if (showToolBar()) {
            // A vertical column: the bar on top, then the content.
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(mToolbar)
                // -1 is MATCH_PARENT, so the content takes all the space under the bar.
                addView(binding.root, LinearLayout.LayoutParams(-1, -1))
            })
        } else {
            setContentView(binding.root)
        }
        // Loading is watched before initView, so requests that initView starts already have their
        // loading states observed.
        observeLoading()
        initImmersionBar()
        initView(savedInstanceState)
        observeData()
        onBindViewClick()
    }

    private fun observeLoading() {
        viewModel.loadingChange.loading.observe(this) { setting ->
            when (setting.loadingType) {
                LoadingType.LOADING_DIALOG ->
                    if (setting.isShow) showLoadingExt(setting.loadingMessage) else dismissLoadingExt()
                LoadingType.LOADING_CUSTOM ->
                    if (setting.isShow) showLoading(setting) else dismissLoading(setting)
                // Both paths also end in the shared loading dialog: showLoadingUi shows it and
                // showSuccessUi hides it.
                LoadingType.LOADING_XML -> if (setting.isShow) showLoadingUi() else showSuccessUi()
            }
        }
        viewModel.loadingChange.showError.observe(this) { onRequestError(it) }
    }
}

/** The classes given as type arguments to this class's generic superclass, nearest first. */
internal fun Class<*>.genericSuperclassArguments(): List<Class<*>> {
    val found = mutableListOf<Class<*>>()
    var type: java.lang.reflect.Type? = genericSuperclass
    // Walks up to Any, collecting the class arguments at each level. Type variables and wildcards
    // are skipped.
    while (type != null && type != Any::class.java) {
        if (type is java.lang.reflect.ParameterizedType) {
            // A subclass's arguments come before its parents': X : BaseNewActivity<LoginVM,
            // LoginBinding> gives [LoginVM, LoginBinding].
            found += type.actualTypeArguments.filterIsInstance<Class<*>>()
            // The raw type of a parameterized superclass is a Class, so the walk continues from
            // there.
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    return found
}
