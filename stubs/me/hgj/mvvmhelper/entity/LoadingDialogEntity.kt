// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.entity

/** A request's loading state: shown or ended, how it shows (see LoadingType) and with what text. */
data class LoadingDialogEntity(
    val loadingType: Int = LoadingType.LOADING_NULL,
    val loadingMessage: String = "",
    val isShow: Boolean = false,
    val requestCode: String = ""
)

object LoadingType {
    const val LOADING_NULL = 0
    const val LOADING_DIALOG = 1
    const val LOADING_XML = 2
    const val LOADING_CUSTOM = 3
}
