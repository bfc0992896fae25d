// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.loadsir.core

import me.hgj.mvvmhelper.loadsir.callback.Callback

/** The app-wide set of load states, and the one a page starts in. */
class LoadSir private constructor() {
    val callbacks = mutableListOf<Callback>()
    var defaultCallback: Class<out Callback>? = null
        private set

    inner class Builder {
        private val added = mutableListOf<Callback>()
        private var default: Class<out Callback>? = null

        fun addCallback(callback: Callback): Builder = apply { added += callback }

        fun setDefaultCallback(callback: Class<out Callback>): Builder = apply { default = callback }

        fun commit() {
            callbacks.clear()
            callbacks += added
            defaultCallback = default
        }
    }

    companion object {
        val default = LoadSir()

        fun beginBuilder(): Builder = default.Builder()
    }
}
