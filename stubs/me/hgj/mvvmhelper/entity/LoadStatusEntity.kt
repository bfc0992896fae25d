// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.entity

/** What a failed request reports to its screen: which request, why, and whether it was a refresh. */
data class LoadStatusEntity(
    val requestCode: String,
    val errorMessage: String,
    val isRefresh: Boolean = false
)
