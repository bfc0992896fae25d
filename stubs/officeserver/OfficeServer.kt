// Stand-in for the app's backend server, which can't be had here: a small HTTP server on loopback
// with real state (users and sessions, SMS codes, files, templates, conversions, orders, free uses,
// feedback). It speaks the app's protocol: requests carry their fields and headers encrypted with
// ZJEncrypt; answers are {"code", "msg", "encryptData"}. The tests and the start command run it; the
// app finds it through the "server.url" setting (office.properties, or -Doffice.server.url).
// Payment is never made here: an order stays unpaid until a test calls markOrderPaid.
package officeserver

import com.daldero.library.net.encrypt.ZJEncrypt
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import javax.imageio.ImageIO

class OfficeServer(port: Int = 0) {
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Every request path, oldest first, with its decrypted fields. */
    val requests = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()

    /** Which ad slots the config switches on (1 = on). */
    val adSwitches = mutableMapOf("launch_screen" to 0, "index_screen" to 0)

    /** How many polls a conversion takes before its file is ready. */
    @Volatile
    var conversionReadyAfter = 2

    @Volatile
    var filingName = ""

    /** Paths that answer with a server error, as a server under maintenance would. */
    val failingPaths: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    /** Whether guests must sign in before they pay (the config's isShowPayMember). */
    @Volatile
    var showPayMember = 1

    private val ids = AtomicInteger(10000)
    private val users = mutableMapOf<Int, User>()
    private val sessions = mutableMapOf<String, Int>()
    private val smsCodes = mutableMapOf<String, String>()
    private val files = mutableMapOf<String, StoredFile>()
    private val conversions = mutableMapOf<String, Conversion>()
    private val orders = mutableMapOf<String, Order>()
    val feedbacks = CopyOnWriteArrayList<Map<String, Any?>>()

    class User(val id: Int, var nickName: String, var isGuest: Boolean) {
        var mobile = ""
        var wxOpenid = ""
        var vipUntil = 0L
        var freeCount = 3
    }

    class StoredFile(val id: String, val userId: Int, var name: String, val bytes: ByteArray) {
        val createTime = System.currentTimeMillis()
        var version = 1
    }

    private class Conversion(val userId: Int, val name: String, val bytes: ByteArray, val extension: String) {
        var polls = 0
        var result: StoredFile? = null
    }

    class Order(val orderNo: String, val userId: Int, val priceId: Int) {
        var paid = false
    }

    private class Request(val path: String, val params: Map<String, Any?>, val files: List<Pair<String, ByteArray>>) {
        @Suppress("UNCHECKED_CAST")
        val sessionId: String? get() = (params["headers"] as? Map<String, Any?>)?.get("sessionid")?.toString()
        fun string(key: String) = params[key]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() } ?: ""
        fun int(key: String) = string(key).toDoubleOrNull()?.toInt() ?: 0
    }

    private class Failure(val code: Int, message: String) : Exception(message)

    fun start(): OfficeServer {
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                respond(exchange, 500, "text/plain", (e.message ?: e.toString()).toByteArray())
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Marks an order paid, as the payment provider's notice would; the user becomes VIP for the plan. */
    @Synchronized
    fun markOrderPaid(orderNo: String) {
        val order = orders.getValue(orderNo)
        order.paid = true
        val user = users.getValue(order.userId)
        val days = PRICES.first { it["id"] == order.priceId }["days"] as Int
        user.vipUntil = maxOf(user.vipUntil, System.currentTimeMillis()) + days * DAY
    }

    /** The SMS code last sent to [mobile], as the phone would receive it. */
    @Synchronized
    fun smsCode(mobile: String): String? = smsCodes[mobile]

    @Synchronized
    fun ordersOf(userId: Int): List<Order> = orders.values.filter { it.userId == userId }

    @Synchronized
    fun filesOf(userId: Int): List<StoredFile> = files.values.filter { it.userId == userId }.sortedBy { it.createTime }

    @Synchronized
    fun userOfSession(sessionId: String?): User? = sessions[sessionId]?.let { users[it] }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        if (exchange.requestMethod == "GET") {
            handleGet(exchange, path)
            return
        }
        val request = readRequest(exchange, path)
        requests += path to request.params
        val answer = try {
            synchronized(this) { mapOf("code" to 200, "msg" to "success", "encryptData" to encrypt(route(request))) }
        } catch (e: Failure) {
            mapOf("code" to e.code, "msg" to e.message)
        }
        respond(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun encrypt(data: Any?): String = ZJEncrypt.ZJ_encode(null, gson.toJson(data))

    private fun route(request: Request): Any? = if (request.path in failingPaths) throw Failure(500, "服务器维护中") else when (request.path) {
        "api/app/getConfig" -> config(userOfSession(request.sessionId))
        "api/user/loginByUserToken" -> loginData(userOfSession(request.sessionId) ?: newGuest(), request.sessionId)
        "api/user/getVerifyCode" -> sendSmsCode(request.string("mobile"))
        "api/user/loginByMobile" -> loginByMobile(request)
        "api/user/loginOrBindByWxCode" -> loginByWxCode(request)
        "api/user/logout" -> logout(request)
        "api/user/getUserFreeCount" -> mapOf("freeCount" to requireUser(request).freeCount)
        "api/user/addUserFree" -> requireUser(request).let { it.freeCount = maxOf(0, it.freeCount - 1); mapOf("freeCount" to it.freeCount) }
        "api/user/feedback" -> { feedbacks += request.params - "headers"; "ok" }
        "api/office/getCategoryList" -> CATEGORIES.map { mapOf("categoryId" to it.first, "name" to it.second) }
        "api/office/getUserFileList" -> fileList(request)
        "api/office/delUserFileById" -> { ownedFile(request, request.string("fileId")).let { files.remove(it.id) }; "ok" }
        "api/office/reFileNameById" -> renameFile(request)
        "api/office/uploadFile" -> upload(request)
        "api/office/fileTransfor" -> startConversion(request, TRANSFER_TARGETS[request.int("fileType")] ?: throw Failure(400, "转换类型错误"))
        "api/office/imageTransfor" -> startConversion(request, IMAGE_TARGETS[request.int("fileType")] ?: throw Failure(400, "转换类型错误"))
        "api/office/getFileUrlByToken" -> pollConversion(request)
        "api/office/discernWords" -> discernWords(request)
        "api/office/getTemplateCategoryList" -> mapOf("categoryList" to TEMPLATE_CATEGORIES, "topicList" to topics())
        "api/office/searchFileTemplate" -> TEMPLATES.filter { request.string("keyword").isNotEmpty() && it.name.contains(request.string("keyword")) }
        "api/office/openTemplateById" -> openTemplate(request)
        "api/onlyoffice/forceSave" -> { ownedFile(request, request.string("fileKey")).version++; "ok" }
        "api/order/getPrice" -> mapOf("payPrices" to PRICES.map(::price), "payWays" to PAY_WAYS, "thePrices" to PRICES.map(::price), "theWays" to PAY_WAYS)
        "api/pay/createOrder" -> createOrder(request)
        "api/order/queryOrder" -> queryOrder(request)
        "api/ad/view" -> ADS[request.string("key")].orEmpty()
        else -> throw Failure(404, "没有这个接口：${request.path}")
    }

    private fun newGuest(): User {
        val id = ids.incrementAndGet()
        return User(id, "游客$id", true).also { users[id] = it }
    }

    private fun requireUser(request: Request) = userOfSession(request.sessionId) ?: throw Failure(401, "请先登录")

    private fun config(user: User?): Map<String, Any?> = mapOf(
        "isBindRole" to 0, "isLogin" to if (user == null || user.isGuest) 0 else 1, "isShowVip" to 1,
        "vipIsValid" to if (user != null && user.vipUntil > System.currentTimeMillis()) 1 else 0,
        "vipTime" to (user?.vipUntil?.takeIf { it > 0 }?.let { DATE.format(Date(it)) } ?: ""),
        "closeTime" to 0, "officeUrl" to "", "wxAppId" to "wx_standin", "toutiaoAppid" to "", "gdtAppid" to "",
        "ksAppid" to "", "adConfig" to adSwitches.toMap(), "isShowAd" to 1, "serviceMobile" to "400-000-0000",
        "serviceweixin" to "office_service", "appFilingName" to filingName, "appFilingVersion" to "1.0.0",
        "isShowPayMember" to showPayMember, "isShowFree" to 1, "isGuest" to if (user == null || user.isGuest) 1 else 0
    )

    /** A signed-in user: the session (a new one unless [sessionId] already stands for the user) and the user. */
    private fun loginData(user: User, sessionId: String?): Map<String, Any?> {
        val session = sessionId?.takeIf { sessions[it] == user.id } ?: UUID.randomUUID().toString().also { sessions[it] = user.id }
        return mapOf("isLogin" to if (user.isGuest) 0 else 1, "sessionid" to session, "user" to userJson(user))
    }

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "nickName" to user.nickName, "isGuest" to if (user.isGuest) 1 else 0, "mobile" to user.mobile,
        "avatar" to "", "appleName" to "", "bindApple" to false, "bindFacebook" to false,
        "bindMobile" to user.mobile.isNotEmpty(), "bindQq" to false, "bindWx" to user.wxOpenid.isNotEmpty(),
        "coinAmount" to 0, "downTime" to "", "email" to "", "fullVipTime" to "", "intro" to "", "isPushDown" to 0,
        "lastLoginImei" to "", "qqName" to "", "shortVipTime" to "", "userCreateTime" to "", "wxName" to "",
        "wxOpenid" to user.wxOpenid, "wxUnionid" to "",
        "vipTime" to (user.vipUntil.takeIf { it > 0 }?.let { DATE.format(Date(it)) } ?: "")
    )

    private fun sendSmsCode(mobile: String): String {
        if (!Regex("1\\d{10}").matches(mobile)) throw Failure(400, "手机号格式错误")
        // The code is only kept in memory, where smsCode hands it to tests; no text message is
        // sent, whereas a real SMS sign-in texts the code to the phone.
        smsCodes[mobile] = (1000..9999).random().toString()
        return "ok"
    }

    private fun loginByMobile(request: Request): Map<String, Any?> {
        val mobile = request.string("mobile")
        if (smsCodes[mobile] == null || smsCodes[mobile] != request.string("verifyCode")) throw Failure(400, "验证码错误")
        smsCodes.remove(mobile)
        val user = users.values.firstOrNull { it.mobile == mobile } ?: (userOfSession(request.sessionId) ?: newGuest()).apply {
            this.mobile = mobile
            if (isGuest) nickName = "用户" + mobile.takeLast(4)
            isGuest = false
        }
        return loginData(user, request.sessionId)
    }

    private fun loginByWxCode(request: Request): Map<String, Any?> {
        val code = request.string("code")
        if (code.isEmpty()) throw Failure(400, "授权失败")
        val user = (userOfSession(request.sessionId) ?: newGuest()).apply {
            // The openid comes from the code's hash, so the same code always gives the same
            // openid. WeChat's own sign-in instead exchanges a code with WeChat's servers for the
            // user's openid, and each code works there only once.
            wxOpenid = "openid-" + code.hashCode().toUInt()
            if (isGuest) nickName = "微信用户$id"
            isGuest = false
        }
        return loginData(user, request.sessionId)
    }

    private fun logout(request: Request): String {
        val userId = sessions.remove(request.sessionId)
        if (userId != null && request.int("isCloseAccount") == 1) {
            users.remove(userId)
            files.values.removeIf { it.userId == userId }
            sessions.values.removeIf { it == userId }
        }
        return "ok"
    }

    private fun fileJson(file: StoredFile) = mapOf(
        "canDelete" to "1", "create_time" to file.createTime, "creator" to file.userId.toString(), "deleted" to "0",
        "download_url" to "${baseUrl}files/${file.id}/${URLEncoder.encode(file.name, "UTF-8").replace("+", "%20")}",
        "fileLocation" to "", "fileType" to fileType(file.name), "id" to file.id, "modifier" to file.userId.toString(),
        "modify_time" to file.createTime, "name" to file.name, "size" to file.bytes.size, "version" to file.version
    )

    private fun fileList(request: Request): Map<String, Any?> {
        val user = requireUser(request)
        val page = maxOf(1, request.int("page"))
        val category = request.int("categoryId")
        val keyword = request.string("keyword")
        val all = files.values.filter { it.userId == user.id }
            .filter { category <= 1 || fileType(it.name) == category - 1 }
            .filter { keyword.isEmpty() || it.name.contains(keyword, ignoreCase = true) }
            .let { list -> if (request.int("theOrder") == 2) list.sortedBy { it.createTime } else list.sortedByDescending { it.createTime } }
        val list = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map(::fileJson)
        return mapOf("list" to list, "page" to page, "pageSize" to PAGE_SIZE, "total" to all.size)
    }

    private fun ownedFile(request: Request, fileId: String): StoredFile {
        val file = files[fileId]
        if (file == null || file.userId != requireUser(request).id) throw Failure(404, "文件不存在")
        return file
    }

    private fun renameFile(request: Request): String {
        val name = request.string("name").trim()
        if (name.isEmpty()) throw Failure(400, "文件名不能为空")
        val file = ownedFile(request, request.string("fileId"))
        file.name = name + "." + file.name.substringAfterLast('.', "")
        return "ok"
    }

    private fun store(userId: Int, name: String, bytes: ByteArray): StoredFile {
        val file = StoredFile(UUID.randomUUID().toString().replace("-", ""), userId, name, bytes)
        files[file.id] = file
        return file
    }

    private fun upload(request: Request): Map<String, String> {
        val user = requireUser(request)
        val (name, bytes) = request.files.firstOrNull() ?: throw Failure(400, "没有文件")
        val file = store(user.id, name, bytes)
        return mapOf("fileId" to file.id, "userId" to user.id.toString())
    }

    private fun startConversion(request: Request, extension: String): Map<String, String> {
        val user = requireUser(request)
        if (request.files.isEmpty()) throw Failure(400, "没有文件")
        val name = request.files.first().first.substringBeforeLast('.')
        val bytes = request.files.fold(ByteArray(0)) { all, file -> all + file.second }
        val token = UUID.randomUUID().toString()
        conversions[token] = Conversion(user.id, name, bytes, extension)
        return mapOf("fileName" to name, "token" to token, "fileUrl" to "", "userId" to user.id.toString(), "fileId" to "")
    }

    private fun pollConversion(request: Request): Map<String, String> {
        val token = request.string("token")
        val conversion = conversions[token] ?: throw Failure(404, "转换任务不存在")
        conversion.polls++
        if (conversion.polls >= conversionReadyAfter && conversion.result == null) {
            // The converted file keeps the uploaded bytes unchanged and only takes the target
            // extension, with several uploads simply joined end to end. Its contents are therefore
            // not in that format, unlike a real conversion service, which returns a document
            // written in the target format.
            conversion.result = store(conversion.userId, conversion.name + "." + conversion.extension, conversion.bytes)
        }
        val result = conversion.result
        return mapOf(
            "fileName" to conversion.name, "token" to token, "userId" to conversion.userId.toString(),
            "fileUrl" to (result?.let { fileJson(it)["download_url"] as String } ?: ""), "fileId" to (result?.id ?: "")
        )
    }

    /** Reads the picture and reports what can be measured of it, under the card type's name. */
    private fun discernWords(request: Request): Map<String, Any> {
        val bytes = try {
            Base64.getMimeDecoder().decode(request.string("imageBase64Str"))
        } catch (e: IllegalArgumentException) {
            throw Failure(400, "图片格式错误")
        }
        val image = ImageIO.read(bytes.inputStream()) ?: throw Failure(400, "无法识别图片")
        var brightness = 0L
        for (x in 0 until image.width) for (y in 0 until image.height) {
            val rgb = image.getRGB(x, y)
            brightness += ((rgb shr 16 and 0xFF) + (rgb shr 8 and 0xFF) + (rgb and 0xFF)) / 3
        }
        return mapOf("content" to linkedMapOf(
            "证件类型：" to (CARD_TYPES[request.int("type")] ?: "身份证"),
            "宽度：" to "${image.width}px", "高度：" to "${image.height}px", "大小：" to "${bytes.size}字节",
            "平均亮度：" to (brightness / (image.width.toLong() * image.height)).toString()
        ))
    }

    private fun topics() = listOf(
        mapOf("name" to "热门简历", "imageUrl" to "${baseUrl}img/topic1.png", "templateist" to TEMPLATES.take(2)),
        mapOf("name" to "财务必备", "imageUrl" to "${baseUrl}img/topic2.png", "templateist" to TEMPLATES.drop(4))
    )

    private fun openTemplate(request: Request): Map<String, String> {
        val user = requireUser(request)
        val template = TEMPLATES.firstOrNull { it.id == request.int("templateId") } ?: throw Failure(404, "模板不存在")
        // The new file's bytes are only the template's name, not the document that fileUrl names,
        // so the stored file is not a valid document of its extension.
        val file = store(user.id, template.name + "." + template.fileUrl.substringAfterLast('.'), template.name.toByteArray())
        return mapOf("fileId" to file.id, "userId" to user.id.toString())
    }

    private fun price(plan: Map<String, Any>) = mapOf(
        "id" to plan["id"], "name" to plan["name"], "discountPrice" to plan["discountPrice"], "currency" to "CNY",
        "iapProductId" to "", "iapType" to "", "image" to "", "imageSelected" to "", "initialPrice" to 0, "intro" to "",
        "isIap" to 0, "payCoupon" to "", "payCouponId" to 0, "payCouponMoney" to 0, "payCouponName" to "",
        "priceType" to 0, "quantity" to 1, "rate" to 1.0, "remark" to "", "scene" to "", "scheme" to "",
        "versionList" to "", "select" to false
    )

    private fun createOrder(request: Request): Map<String, Any?> {
        val user = requireUser(request)
        val plan = PRICES.firstOrNull { it["id"] == request.int("payPriceId") } ?: throw Failure(400, "套餐不存在")
        val way = PAY_WAYS.firstOrNull { it["id"] == request.int("payWayId") } ?: throw Failure(400, "支付方式不存在")
        val orderNo = "NO" + System.currentTimeMillis() + ids.incrementAndGet()
        orders[orderNo] = Order(orderNo, user.id, plan["id"] as Int)
        // These WeChat parameters are made up here: prepayid, partnerid and sign are not issued by
        // WeChat Pay, so the WeChat SDK cannot complete a payment with them. The order changes
        // only when markOrderPaid is called.
        val payParam = if (way["channel"] == "wxpay") mapOf(
            "appid" to "wx_standin", "noncestr" to UUID.randomUUID().toString().take(16), "partnerid" to "1900000000",
            "paypackage" to "Sign=WXPay", "prepayid" to "wx$orderNo", "sign" to ZJEncrypt.ZJ_sign(null, orderNo),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        ) else null
        return mapOf("money" to (plan["discountPrice"] as String).toInt(), "orderNo" to orderNo, "payParam" to payParam,
            "payUrl" to if (payParam == null) "${baseUrl}pay/$orderNo" else null)
    }

    private fun queryOrder(request: Request): Map<String, Any?> {
        val user = requireUser(request)
        val order = orders[request.string("orderNo")]?.takeIf { it.userId == user.id } ?: throw Failure(404, "订单不存在")
        val config = config(user)
        return mapOf("isLogin" to config["isLogin"], "orderNo" to order.orderNo, "orderStatus" to if (order.paid) 1 else 0,
            "vipIsValid" to config["vipIsValid"], "vipTime" to config["vipTime"])
    }

    private fun handleGet(exchange: HttpExchange, path: String) {
        val parts = path.split('/')
        requests += path to emptyMap()
        when {
            parts.size >= 2 && parts[0] == "files" -> {
                val file = synchronized(this) { files[parts[1]] }
                if (file == null) respond(exchange, 404, "text/plain", "no file".toByteArray())
                else respond(exchange, 200, "application/octet-stream", file.bytes)
            }
            parts.size == 4 && parts[0] == "article" && parts[1] == "list" && "article/list" !in failingPaths -> {
                val page = parts[2].toIntOrNull() ?: 1
                val list = (1..ARTICLES).drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { "文章 $it" }
                val data = mapOf("list" to list, "page" to page, "pageSize" to PAGE_SIZE, "total" to ARTICLES)
                respond(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(mapOf("code" to 200, "msg" to "success", "encryptData" to encrypt(data))).toByteArray())
            }
            parts.size == 2 && parts[0] == "pay" -> respond(exchange, 200, "text/html; charset=utf-8",
                "<html><body><h3>订单 ${parts[1]}</h3><p>请在支付渠道完成支付。</p></body></html>".toByteArray())
            // A topic's picture (officeserver/topic1.png ...): a placeholder tile bearing the topic's name.
            parts.size == 2 && parts[0] == "img" && javaClass.getResource(parts[1]) != null ->
                respond(exchange, 200, "image/png", javaClass.getResource(parts[1])!!.readBytes())
            else -> respond(exchange, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun respond(exchange: HttpExchange, status: Int, type: String, body: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** Reads a JSON or form body; its "encryptData" holds the fields and the app's headers. */
    private fun readRequest(exchange: HttpExchange, path: String): Request {
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val fields = mutableMapOf<String, Any?>()
        val uploads = mutableListOf<Pair<String, ByteArray>>()
        when {
            type.startsWith("application/json") -> {
                val json = JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
                json.get("encryptData")?.asString?.let { fields += decrypt(it) }
            }
            type.startsWith("multipart/form-data") -> {
                val boundary = type.substringAfter("boundary=").trim('"')
                for ((name, fileName, content) in multipart(body, boundary)) {
                    if (fileName != null) uploads += fileName to content else fields[name] = String(content, Charsets.UTF_8)
                }
            }
            else -> String(body, Charsets.UTF_8).split('&').filter { '=' in it }.forEach {
                fields[URLDecoder.decode(it.substringBefore('='), "UTF-8")] = URLDecoder.decode(it.substringAfter('='), "UTF-8")
            }
        }
        (fields.remove("encryptData") as? String)?.let { fields += decrypt(it) }
        return Request(path, fields, uploads)
    }

    private fun decrypt(cipher: String): Map<String, Any?> =
        gson.fromJson(ZJEncrypt.ZJ_decode(null, cipher), object : TypeToken<Map<String, Any?>>() {}.type)

    private fun multipart(body: ByteArray, boundary: String): List<Triple<String, String?, ByteArray>> {
        val delimiter = "--$boundary".toByteArray()
        val parts = mutableListOf<Triple<String, String?, ByteArray>>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            val headerStart = start + delimiter.size + 2
            val next = indexOf(body, delimiter, headerStart)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
            val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1).orEmpty()
            val fileName = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            parts += Triple(name, fileName, body.copyOfRange(headerEnd + 4, next - 2))
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        outer@ for (i in from..data.size - target.size) {
            for (j in target.indices) if (data[i + j] != target[j]) continue@outer
            return i
        }
        return -1
    }

    class Template(val id: Int, val name: String, val fileUrl: String)

    companion object {
        private const val PAGE_SIZE = 10
        private const val ARTICLES = 25
        private const val DAY = 24L * 60 * 60 * 1000
        private val DATE = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        private val CATEGORIES = listOf(1 to "全部", 2 to "文档", 3 to "表格", 4 to "PDF", 5 to "演示")
        private val TRANSFER_TARGETS = mapOf(1 to "docx", 2 to "xlsx", 3 to "pptx", 4 to "pdf", 5 to "pdf", 6 to "pdf", 10 to "pdf")
        private val IMAGE_TARGETS = mapOf(1 to "docx", 2 to "xlsx", 9 to "pdf")
        private val CARD_TYPES = mapOf(2 to "发票", 3 to "身份证", 4 to "银行卡", 5 to "开户许可证", 6 to "护照")
        private val TEMPLATES = listOf(
            Template(1, "简约简历", "templates/1.docx"), Template(2, "商务简历", "templates/2.docx"),
            Template(3, "创意简历", "templates/3.docx"), Template(4, "求职信", "templates/4.docx"),
            Template(5, "收支明细表", "templates/5.xlsx"), Template(6, "报销单", "templates/6.xlsx")
        )
        private val TEMPLATE_CATEGORIES = listOf(
            category(101, "简历", listOf(category(1011, "通用简历", TEMPLATES.take(3)), category(1012, "求职信", TEMPLATES.subList(3, 4)))),
            category(102, "表格", listOf(category(1021, "财务", TEMPLATES.drop(4))))
        )
        private val PRICES = listOf(
            mapOf("id" to 1, "name" to "月度会员", "discountPrice" to "1800", "days" to 31),
            mapOf("id" to 2, "name" to "季度会员", "discountPrice" to "4800", "days" to 92),
            mapOf("id" to 3, "name" to "年度会员", "discountPrice" to "9800", "days" to 366)
        )
        private val PAY_WAYS = listOf(
            mapOf("id" to 1, "name" to "微信支付", "channel" to "wxpay", "channelKey" to "wx", "image" to "", "theOrder" to 1, "select" to false),
            mapOf("id" to 2, "name" to "网页支付", "channel" to "web", "channelKey" to "web", "image" to "", "theOrder" to 2, "select" to false)
        )
        private val ADS = mapOf(
            "launch_screen" to listOf(mapOf("platform" to "toutiao", "adCodeId" to "887000001", "adLogId" to 11)),
            "index_screen" to listOf(mapOf("platform" to "gdt", "adCodeId" to "900000002", "adLogId" to 12))
        )
        private fun category(id: Int, name: String, children: List<Any>): Map<String, Any> = mapOf(
            "appId" to 1, "id" to id, "imageUrl" to "", "intro" to "", "isHot" to 0, "name" to name,
            "parentId" to id / 10, "platform" to "android",
            (if (children.firstOrNull() is Template) "templateist" else "subCategoryList") to children
        )

        private fun fileType(name: String) = when (name.substringAfterLast('.', "").lowercase()) {
            "doc", "docx" -> 1
            "xls", "xlsx" -> 2
            "pdf" -> 3
            "ppt", "pptx" -> 4
            else -> 5
        }

        /** Starts a server on [port] and runs until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = OfficeServer(args.firstOrNull()?.toInt() ?: 18080).start()
            println("office server stand-in at ${server.baseUrl}")
        }
    }
}
