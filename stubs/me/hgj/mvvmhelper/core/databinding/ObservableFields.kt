// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.core.databinding

import androidx.databinding.ObservableField

/** An observable string whose value is never null. */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {
    override fun get(): String = super.get() ?: ""
}

/** An observable flag whose value is never null. */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
