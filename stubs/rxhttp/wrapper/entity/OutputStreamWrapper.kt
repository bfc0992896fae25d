// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.entity

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** Where a download is written, and what the download gives back when done. */
class OutputStreamWrapper<T>(val result: T, val os: OutputStream)

/** Writes to a content uri, appending when [append]. */
fun Uri.toWrapper(context: Context, append: Boolean): OutputStreamWrapper<Uri> {
    val stream = context.contentResolver.openOutputStream(this, if (append) "wa" else "w")
        ?: throw java.io.FileNotFoundException(toString())
    return OutputStreamWrapper(this, stream)
}

/** Writes to a file, appending when [append]; gives back its path. */
fun File.toWrapper(append: Boolean): OutputStreamWrapper<String> = OutputStreamWrapper(absolutePath, FileOutputStream(this, append))
