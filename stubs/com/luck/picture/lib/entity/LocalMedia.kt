// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in a form that
// runs here: pictures are picked through the system's pick intent.
package com.luck.picture.lib.entity

/** A picked picture: where it is, and where its compressed copy is, if any. */
class LocalMedia(private val realPath: String) {
    internal var compressPath: String? = null

    /** The picture's own file path. */
    fun B(): String = realPath

    /** The path to use: the compressed copy when there is one, else the picture itself. */
    fun i(): String = compressPath ?: realPath
}
