package cn.solvevo.office.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.base.BaseVmFragment

/** A page of the app whose views come from its view binding (VB, inflated by its own inflate method). */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmFragment<VM>() {

    lateinit var mBind: VB
        private set

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The first ViewBinding among the generic arguments up the superclass chain, which is the
        // VB the subclass names.
        val clazz = javaClass.genericSuperclassArguments().first { ViewBinding::class.java.isAssignableFrom(it) }
        // The container is passed but not attached; the fragment manager adds the returned root.
        mBind = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return mBind.root
    }
}
