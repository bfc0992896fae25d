/*
 * Builds typed server calls for the office app: each function posts to one endpoint, adds its
 * arguments as request fields, and returns an RxHttp Await that yields the parsed payload. JSON
 * calls use postEncryptJson, and calls that carry files use postEncryptForm. Most responses go
 * through ApiBaseBeanParser. The user file list instead goes through ApiPageBeanParser and comes
 * back wrapped in ApiEncryptPageResponse. Each parser gets a java.lang.reflect.Type from
 * typeOf(...).javaType, which needs the ExperimentalStdlibApi opt-in above. The object holds no
 * fields, so the calls share no state and need no order.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.api

import app.parser.ApiBaseBeanParser
import app.parser.ApiPageBeanParser
import cn.solvevo.office.data.response.ADViewData
import cn.solvevo.office.data.response.AppConfigData
import cn.solvevo.office.data.response.CategoryListData
import cn.solvevo.office.data.response.DiscernWordsData
import cn.solvevo.office.data.response.FileTransforData
import cn.solvevo.office.data.response.FreeCountData
import cn.solvevo.office.data.response.GetPriceData
import cn.solvevo.office.data.response.OrderData
import cn.solvevo.office.data.response.QueryOrderData
import cn.solvevo.office.data.response.TemplateCategoryListData
import cn.solvevo.office.data.response.Templateist
import cn.solvevo.office.data.response.UpLoadFileData
import cn.solvevo.office.data.response.UserFileListData
import cn.solvevo.office.data.response.UserInfoData
import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

/**
 * Each function builds a new request, so calls are independent of one another.
 */
object OfficeApi {

    //获取分类列表
    fun getCategoryList(): Await<List<CategoryListData>> {
        // typeOf keeps the full generic type List<CategoryListData>. A class literal would erase
        // the element type, and the parser would lose it.
        return RxHttp.postEncryptJson("api/office/getCategoryList").toAwait(ApiBaseBeanParser<List<CategoryListData>>(typeOf<List<CategoryListData>>().javaType))
    }

    //获取模板分类列表
    fun getTemplateCategoryList(): Await<TemplateCategoryListData> {
        return RxHttp.postEncryptJson("api/office/getTemplateCategoryList").toAwait(ApiBaseBeanParser<TemplateCategoryListData>(typeOf<TemplateCategoryListData>().javaType))
    }

    //获取用户文件列表
    fun getUserFileList(categoryId: Int, page: Int = 1,theOrder: Int=1,keyword: String = ""): Await<ApiEncryptPageResponse<UserFileListData>> {
        // Only categoryId is required, because page defaults to 1, theOrder to 1 and keyword to
        // the empty string. All four values are sent together as one map.
        return RxHttp.postEncryptJson("api/office/getUserFileList")
            .addAll(
                mutableMapOf(
                    "page" to page,
                    "categoryId" to categoryId,
                    "theOrder" to theOrder,
                    "keyword" to keyword
                )
            )
            .toAwait(ApiPageBeanParser<UserFileListData>(typeOf<UserFileListData>().javaType))
    }

    //登录获取用户信息
    fun loginByToken(): Await<UserInfoData> {
        // Sends no fields of its own, and the result is parsed as UserInfoData.
        return RxHttp.postEncryptJson("api/user/loginByUserToken").toAwait(ApiBaseBeanParser<UserInfoData>(typeOf<UserInfoData>().javaType))
    }

    //获取app配置信息
    fun getAppConfig(): Await<AppConfigData> {
        return RxHttp.postEncryptJson("api/app/getConfig").toAwait(ApiBaseBeanParser<AppConfigData>(typeOf<AppConfigData>().javaType))
    }

    //免费使用
    fun addUserFree(): Await<FreeCountData> {
        return RxHttp.postEncryptJson("api/user/addUserFree").toAwait(ApiBaseBeanParser<FreeCountData>(typeOf<FreeCountData>().javaType))
    }

    //通过模板id获取文件信息
    fun openTemplateById(templateId: Int): Await<UpLoadFileData> {
        return RxHttp.postEncryptJson("api/office/openTemplateById")
            .add("templateId", templateId)
            .toAwait(ApiBaseBeanParser<UpLoadFileData>(typeOf<UpLoadFileData>().javaType))
    }

    //删除用户文件
    fun deleteUserFile(fileId: String): Await<String> {
        // The server reply is parsed as a bare String rather than a data class.
        return RxHttp.postEncryptJson("api/office/delUserFileById")
            .addAll(mutableMapOf<String, Any>("fileId" to fileId))
            .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType))
    }

    //重命名文件
    fun renameFileById(fileId: String, newFileName: String): Await<String> {
        // The new name is sent under the key name.
        return RxHttp.postEncryptJson("api/office/reFileNameById")
            .addAll(mutableMapOf("fileId" to fileId, "name" to newFileName))
            .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType))
    }

    //获取下载链接
    fun getFileUrlByToken(token: String, fileName: String): Await<FileTransforData> {
        return RxHttp.postEncryptJson("api/office/getFileUrlByToken")
            .addAll(mutableMapOf("token" to token, "fileName" to fileName))
            .toAwait(ApiBaseBeanParser<FileTransforData>(typeOf<FileTransforData>().javaType))
    }

    //创建订单
    fun createOrder(mutableMap: Map<String, Any>): Await<OrderData> {
        // The caller's map is forwarded unchanged. Nothing here checks or adds keys, so the map
        // must already hold every order field.
        return RxHttp.postEncryptJson("api/pay/createOrder").addAll(mutableMap)
            .toAwait(ApiBaseBeanParser<OrderData>(typeOf<OrderData>().javaType))
    }

    //查询订单结果
    fun queryOrder(mutableMap: Map<String, Any>): Await<QueryOrderData> {
        // Like createOrder, this passes the caller's map through as the body fields.
        return RxHttp.postEncryptJson("api/order/queryOrder").addAll(mutableMap)
            .toAwait(ApiBaseBeanParser<QueryOrderData>(typeOf<QueryOrderData>().javaType))
    }

    /**
     * Takes no arguments and sends no body fields.
     */
    fun getPrice(): Await<GetPriceData> {
        return RxHttp.postEncryptJson("api/order/getPrice").toAwait(ApiBaseBeanParser<GetPriceData>(typeOf<GetPriceData>().javaType))
    }

    //获取免费次数
    fun getUserFreeCount(): Await<FreeCountData> {
        return RxHttp.postEncryptJson("api/user/getUserFreeCount").toAwait(ApiBaseBeanParser<FreeCountData>(typeOf<FreeCountData>().javaType))
    }

    //文件转换
    fun transferFile(filePath: String, fileType: Int): Await<FileTransforData> {
        // A form post is used here because the file at filePath travels as the multipart part
        // named file, alongside fileType.
        return RxHttp.postEncryptForm("api/office/fileTransfor")
            .add("fileType", fileType)
            .addFile("file", filePath)
            .toAwait(ApiBaseBeanParser<FileTransforData>(typeOf<FileTransforData>().javaType))
    }

    //图片上传
    fun uploadImages(files: List<UpFile>, fileType: Int): Await<String> {
        // Every UpFile in the list is added as its own part before fileType, and the reply is
        // parsed as a String.
        return RxHttp.postEncryptForm("api/office/imageTransfor")
            .addFiles(files)
            .add("fileType", fileType)
            .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType))
    }

    //智能识别
    fun discernWords(imageBase64Str: String, type: Int): Await<DiscernWordsData> {
        // The image goes as a Base64 string inside the JSON body rather than as a file part, so
        // the body grows with the image size.
        return RxHttp.postEncryptJson("api/office/discernWords")
            .add("imageBase64Str", imageBase64Str)
            .add("type", type)
            .toAwait(ApiBaseBeanParser<DiscernWordsData>(typeOf<DiscernWordsData>().javaType))
    }

    //强制保存
    fun forceSave(fileKey: String): Await<String> {
        // This endpoint sits under the onlyoffice path rather than office, and fileKey is its only
        // field.
        return RxHttp.postEncryptJson("api/onlyoffice/forceSave")
            .add("fileKey", fileKey)
            .toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType))
    }

    //上传文件
    fun uploadFile(filePath: String): Await<UpLoadFileData> {
        // Makes the same form upload as transferFile but without fileType. It returns the
        // UpLoadFileData shape that openTemplateById also returns.
        return RxHttp.postEncryptForm("api/office/uploadFile")
            .addFile("file", filePath)
            .toAwait(ApiBaseBeanParser<UpLoadFileData>(typeOf<UpLoadFileData>().javaType))
    }

    //获取广告列表
    fun getAdList(key: String): Await<List<ADViewData>> {
        // The body map holds just one entry, key.
        val params = mutableMapOf<String, Any>(
            "key" to key
        )
        return RxHttp.postEncryptJson("api/ad/view")
            .addAll(params)
            .toAwait(ApiBaseBeanParser<List<ADViewData>>(typeOf<List<ADViewData>>().javaType))
    }

    //用户反馈
    fun feedback(data: Map<String, Any>): Await<String> {
        // The entries of data are forwarded as body fields without being checked.
        return RxHttp.postEncryptJson("api/user/feedback").addAll(data).toAwait(ApiBaseBeanParser<String>(typeOf<String>().javaType))
    }

    //搜索文件模板
    fun searchFileTemplate(keyword: String): Await<List<Templateist>> {
        // Returns a generic list, so typeOf is needed here too to keep the Templateist element
        // type for the parser.
        return RxHttp.postEncryptJson("api/office/searchFileTemplate").add("keyword", keyword).toAwait(ApiBaseBeanParser<List<Templateist>>(typeOf<List<Templateist>>().javaType))
    }


}
