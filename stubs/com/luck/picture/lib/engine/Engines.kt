// Stand-in for PictureSelector (com.luck.picture.lib), which no registry here serves.
package com.luck.picture.lib.engine

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

/** Shows a picture in the picker. */
interface ImageEngine {
    fun loadImage(context: Context, url: String, imageView: ImageView)
}

/** Turns a picked content uri into a file the app can read, reporting its path. */
fun interface UriToFileTransformEngine {
    fun onUriToFileAsyncTransform(context: Context, srcPath: String, call: OnKeyValueResultCallbackListener)
}

/** Compresses the picked pictures, reporting each compressed path. */
fun interface CompressFileEngine {
    fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener)
}
