package app.download

import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.entity.OutputStreamWrapper

/** Where a download's bytes go: [convert] opens the target, [getContentLength] says what is already there. */
abstract class ResponseConverter<T> {
    @Throws(IOException::class)
    abstract fun convert(response: Response): OutputStreamWrapper<T>

    /**
     * The bytes already in the target; a resumed download carries on after them.
     */
    abstract fun getContentLength(): Long
}
