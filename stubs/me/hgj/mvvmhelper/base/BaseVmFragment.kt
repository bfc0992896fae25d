// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.mvvmhelper.entity.LoadStatusEntity
import me.hgj.mvvmhelper.entity.LoadingType
import me.hgj.mvvmhelper.ext.dismissLoadingExt
import me.hgj.mvvmhelper.ext.getVmClazz
import me.hgj.mvvmhelper.ext.showLoadingExt
import me.hgj.mvvmhelper.ext.toast

/**
 * A page with its view model (the class named by VM): it sets up its views, observes, and loads its
 * data the first time it is shown ([lazyLoadData]).
 */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {

    lateinit var viewModel: VM
        private set
    lateinit var mActivity: AppCompatActivity
        private set
    private var loaded = false

    open fun getLayoutId(): Int = 0

    open fun initView(savedInstanceState: Bundle?) {}

    /** Called once, when the page first becomes visible. */
    open fun lazyLoadData() {}

    open fun observeData() {}

    open fun onBindViewClick() {}

    open fun onRequestError(loadStatus: LoadStatusEntity) {
        toast(loadStatus.errorMessage)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[getVmClazz<VM>(this)]
        // Only dialog loading is shown here; the kit also shows its loading layout or a custom
        // loading for LOADING_XML and LOADING_CUSTOM.
        viewModel.loadingChange.loading.observe(viewLifecycleOwner) { setting ->
            if (setting.loadingType == LoadingType.LOADING_DIALOG) {
                if (setting.isShow) showLoadingExt(setting.loadingMessage) else dismissLoadingExt()
            }
        }
        viewModel.loadingChange.showError.observe(viewLifecycleOwner) { onRequestError(it) }
        initView(savedInstanceState)
        observeData()
        onBindViewClick()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoadData()
        }
    }
}
