// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves in a form that
// runs here: pictures are picked through the system's pick intent.
package com.luck.picture.lib.entity

/** A picked picture: where it is, and where its compressed copy is, if any. */
class LocalMedia(val realPath: String) {
    internal var compressPath: String? = null

    /** The path to use: the compressed copy when there is one, else the picture itself. */
    val availablePath: String get() = compressPath ?: realPath
}
