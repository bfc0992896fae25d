// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.interfaces

/** Gets the picked pictures, or hears that picking was cancelled. */
interface OnResultCallbackListener<T> {
    fun onResult(result: ArrayList<T>)
    fun onCancel()
}

/** Gets, for a source, the path of its processed copy (null: keep the source). */
fun interface OnKeyValueResultCallbackListener {
    fun onCallback(srcKey: String?, resultPath: String?)
}
