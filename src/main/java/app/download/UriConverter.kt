/*
 * Writes a download into a Uri supplied by the caller, taking the write mode from the response and
 * the length from that same Uri.
 */
package app.download

import android.content.Context
import android.net.Uri
import java.io.FileNotFoundException
import okhttp3.Response
import rxhttp.wrapper.entity.toWrapper
import rxhttp.wrapper.utils.length

class UriConverter(private val context: Context, private val uri: Uri) : ResponseConverter<Uri>() {
    @Throws(FileNotFoundException::class)
    override fun convert(response: Response) = uri.toWrapper(context, ConverterUtils.writeMode(response))

    override fun getContentLength() = uri.length(context)
}
