// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.utils

import android.content.Context
import android.net.Uri

/** The length of the content behind this uri, or -1 when there is none or it can't be read. */
fun Uri?.length(context: Context): Long {
    if (this == null) return -1L
    return try {
        context.contentResolver.openFileDescriptor(this, "r")?.use { it.statSize } ?: -1L
    } catch (e: Exception) {
        -1L
    }
}
