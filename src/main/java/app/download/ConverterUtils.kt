package app.download

import okhttp3.Response

object ConverterUtils {
    /** A partial answer (206) continues what is already written, so it is appended. */
    fun writeMode(response: Response): Boolean = response.code == 206

    /**
     * A path ending in "/" is a folder: the file keeps the name the server gives
     * (Content-Disposition) or the last segment of the address.
     */
    fun resolvePath(localPath: String, response: Response): String {
        if (!localPath.endsWith("/")) return localPath
        val disposition = response.header("Content-Disposition").orEmpty()
        // The name stops at a quote or semicolon: filename="a.pdf"; size=3 gives a.pdf.
        val name = Regex("filename=\"?([^\";]+)\"?").find(disposition)?.groupValues?.get(1)
            ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
        return localPath + name
    }
}
