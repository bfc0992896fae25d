// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.loadsir.callback

/** One state a page can show while it loads: loading, empty, error or its content. */
abstract class Callback

/** The page's own content. */
class SuccessCallback : Callback()
