package app.download

import android.content.Context
import android.net.Uri
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.utils.m
import vg.b
import vg.c

abstract class ContextUriConverter(val context: Context) : ResponseConverter<Uri>() {

    /**
     * Final, so subclasses only choose the target Uri through insert; the write mode still comes
     * from the response.
     */
    final override fun convert(response: Response): b<Uri> {
        return c.a(insert(response), context, ConverterUtils.writeMode(response))
    }

    override fun getContentLength() = query().m(context)

    @Throws(IOException::class)
    abstract fun insert(response: Response): Uri

    /**
     * Defaults to null; subclasses override it to point getContentLength at existing content.
     */
    open fun query(): Uri? = null
}
