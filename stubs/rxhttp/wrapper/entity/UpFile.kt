// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp.wrapper.entity

import java.io.File

/** A file sent as the form part named [key]. */
class UpFile(val key: String, val file: File) {
    constructor(key: String, path: String) : this(key, File(path))
}
