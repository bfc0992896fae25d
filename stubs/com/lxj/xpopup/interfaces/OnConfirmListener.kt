// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves.
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}
