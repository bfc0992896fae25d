/*
 * Writes a download to a local file whose path is resolved against the response, and creates any
 * missing parent directories first.
 */
package app.download

import java.io.File
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.entity.OutputStreamWrapper
import rxhttp.wrapper.entity.toWrapper

class LocalFileConverter(private val localPath: String) : ResponseConverter<String>() {
    @Throws(IOException::class)
    override fun convert(response: Response): OutputStreamWrapper<String> {
        val targetFile = File(ConverterUtils.resolvePath(localPath, response))
        val parentFile = targetFile.parentFile
        // If the directory tree is missing and mkdirs fails, an IOException is thrown before any
        // output stream opens.
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            throw IOException("Directory $parentFile create fail")
        }
        return targetFile.toWrapper(ConverterUtils.writeMode(response))
    }

    override fun getContentLength() = File(localPath).length()
}
