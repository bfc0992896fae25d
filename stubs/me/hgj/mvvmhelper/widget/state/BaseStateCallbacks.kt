// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.widget.state

import me.hgj.mvvmhelper.loadsir.callback.Callback

/**
 * These states have no layout here, unlike the kit's, which each inflate one.
 */
class BaseEmptyCallback : Callback()

class BaseErrorCallback : Callback()

class BaseLoadingCallback : Callback()
