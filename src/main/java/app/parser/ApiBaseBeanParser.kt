package app.parser

import com.blankj.utilcode.util.Utils
import com.daldero.library.net.encrypt.ZJEncrypt
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.Parser

/** The server answered, but with an error: [code] and its [message] for the screen. */
class ApiException(val code: Int, message: String) : IOException(message)

/**
 * The server's envelope: {"code": 200, "msg": "...", "encryptData": "<ZJEncrypt cipher of the data
 * JSON>"}. Any other code is an [ApiException] carrying msg.
 */
internal fun decryptData(response: Response): String {
    /**
     * string() reads and closes the body, so it cannot be read a second time.
     */
    val text = response.body?.string().orEmpty()
    if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
    val envelope = JsonParser.parseString(text).asJsonObject
    /**
     * A missing code counts as -1 and so fails as an ApiException.
     */
    val code = envelope.get("code")?.asInt ?: -1
    if (code != SUCCESS) {
        // When msg is missing or JSON null, the message is a fixed text that includes the code.
        throw ApiException(code, envelope.get("msg")?.takeIf { !it.isJsonNull }?.asString ?: "请求失败($code)")
    }
    val data = envelope.get("encryptData")
    /**
     * With no data the result is the JSON text null: Gson then yields null, and String callers get
     * "null".
     */
    if (data == null || data.isJsonNull) return "null"
    return ZJEncrypt.ZJ_decode(Utils.getApp(), data.asString)
}

private const val SUCCESS = 200

/**
 * Both parsers share this one instance; Gson may be used from several threads.
 */
internal val parserGson = Gson()

/** Unwraps the data as a [type]; a String type gets the data's JSON text (a JSON string unquoted). */
class ApiBaseBeanParser<T>(private val type: Type) : Parser<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T {
        val json = decryptData(response)
        if (type == String::class.java) {
            val element = JsonParser.parseString(json)
            // The JSON string "abc" gives abc; objects, arrays and null come back as their JSON
            // text.
            return (if (element.isJsonPrimitive) element.asString else json) as T
        }
        return parserGson.fromJson(json, type)
    }
}
