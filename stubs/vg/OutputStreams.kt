// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package vg

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/** Where a download is written, and what the download gives back when done. */
class b<T>(val result: T, val stream: OutputStream)

object c {
    /** Writes to a content uri, appending when [append]. */
    fun a(uri: Uri, context: Context, append: Boolean): b<Uri> {
        val stream = context.contentResolver.openOutputStream(uri, if (append) "wa" else "w")
            ?: throw java.io.FileNotFoundException(uri.toString())
        return b(uri, stream)
    }

    /** Writes to a file, appending when [append]; gives back its path. */
    fun b(file: File, append: Boolean): b<String> = b(file.absolutePath, FileOutputStream(file, append))
}
