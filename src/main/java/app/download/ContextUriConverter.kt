/*
 * Base for download targets that write into a content Uri. Subclasses create the Uri in insert and
 * can expose an existing one through query, which supplies the content length.
 */
package app.download

import android.content.Context
import android.net.Uri
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.entity.OutputStreamWrapper
import rxhttp.wrapper.entity.toWrapper
import rxhttp.wrapper.utils.length

abstract class ContextUriConverter(val context: Context) : ResponseConverter<Uri>() {

    /**
     * Marked final, so subclasses supply only insert, and the write mode always comes from the
     * response.
     */
    final override fun convert(response: Response): OutputStreamWrapper<Uri> {
        return insert(response).toWrapper(context, ConverterUtils.writeMode(response))
    }

    override fun getContentLength() = query().length(context)

    @Throws(IOException::class)
    abstract fun insert(response: Response): Uri

    open fun query(): Uri? = null
}
