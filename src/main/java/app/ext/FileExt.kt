package app.ext

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import cn.solvevo.office.app.base.BaseApp
import java.io.File
import java.io.InputStream

/** The office documents the app works with, by MIME type: the extension a shared file is saved under. */
object FileTypes {
    /**
     * The keys are lower case, and toFileType lowercases its input to match them.
     */
    private val extensions = mapOf(
        "application/msword" to "doc",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to "docx",
        "application/vnd.ms-excel" to "xls",
        "application/x-excel" to "xls",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to "xlsx",
        "application/vnd.ms-powerpoint" to "ppt",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation" to "pptx",
        "application/pdf" to "pdf"
    )

    /** The extension for [mimeType], or null when the app does not take that type. */
    fun toFileType(mimeType: String): String? = extensions[mimeType.lowercase()]

    /** Where a shared file of type [extension] is kept in the app. */
    fun buildFilePath(extension: String): String =
        File(importDir(), "导入文档_${System.currentTimeMillis()}.$extension").absolutePath
}

/** Whether a path names a document the app can open and convert, and where a picked one is kept. */
object FileTypeChecker {
    /**
     * The same types as FileTypes, by extension.
     */
    private val supported = setOf("doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf")

    /**
     * Takes the text after the last dot, in any case: a.DOCX passes, and a name with no dot gives
     * "", which fails.
     */
    fun isSupported(path: String): Boolean = path.substringAfterLast('.', "").lowercase() in supported

    /** The local path a picked document named [name] is copied to. */
    fun normalizeName(name: String): String =
        File(importDir(), name.replace(Regex("[\\\\/:*?\"<>|]"), "_")).absolutePath
}

object UriPathResolver {
    /** The file name a content uri shows (its display name), or the uri's last path segment. */
    fun resolvePath(context: Context, uri: Uri?): String {
        // With no uri there is no name, so callers get an empty string.
        uri ?: return ""
        // use closes the cursor, even on the early return. A null cursor falls through to the path
        // segment.
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // A display name that is present but null also falls back to the path segment.
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        // Empty when the uri has no path.
        return uri.lastPathSegment.orEmpty()
    }
}

/** Copies [input] into the file at this path, creating its folder; false when it can't. */
fun String.writeFromStream(input: InputStream?): Boolean {
    // With no stream nothing is written, and the call reports false.
    input ?: return false
    return try {
        val file = File(this)
        // mkdirs also returns false when the folder already exists, so its result is not checked.
        file.parentFile?.mkdirs()
        // Both streams are closed, even when the copy throws.
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * The folder is made on every call. BaseApp.instance must already be set, so this needs
 * BaseApp.onCreate to have run.
 */
private fun importDir(): File = File(BaseApp.instance.filesDir, "import").apply { mkdirs() }
