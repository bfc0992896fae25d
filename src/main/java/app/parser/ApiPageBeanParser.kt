/*
 * Turns a paged answer into an ApiEncryptPageResponse, using decryptData from ApiBaseBeanParser.kt
 * to check the envelope and decrypt its data.
 */
package app.parser

import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.parse.Parser

/** Unwraps a page of [type] items: data {"list": [...], "page": n, "pageSize": n, "total": n}. */
class ApiPageBeanParser<T>(private val type: Type) : Parser<ApiEncryptPageResponse<T>> {
    override fun onParse(response: Response): ApiEncryptPageResponse<T> {
        // When the envelope has no data, decryptData returns the text null, which is not an
        // object, so asJsonObject throws.
        val data = JsonParser.parseString(decryptData(response)).asJsonObject
        val listType = TypeToken.getParameterized(ArrayList::class.java, type).type
        // A missing or JSON-null "list" gives an empty list, not null.
        val list: ArrayList<T> = parserGson.fromJson(data.get("list"), listType) ?: ArrayList()
        // page, pageSize and total must all be present, or get(...).asInt fails.
        return ApiEncryptPageResponse(list, data.get("page").asInt, data.get("pageSize").asInt, data.get("total").asInt)
    }
}
