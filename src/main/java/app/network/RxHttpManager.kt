package app.network

import com.daldero.library.net.NetSettings
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins

/**
 * Sets up the app's HTTP: one client, the server that relative paths go to (the "server.url"
 * setting), and the headers every request carries (oaid, sessionid, adrid, ...).
 */
object RxHttpManager {
    /**
     * Request threads read this map while addHeader writes to it, hence a concurrent map.
     */
    private val headers = ConcurrentHashMap<String, String>()

    /** Sets up the client; the headers start empty, as in a new process. */
    fun init() {
        // Calling init again drops every header set before it.
        headers.clear()
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        // Each request copies the headers as they are when it is assembled, so an added header
        // reaches only later requests.
        RxHttpPlugins.init(client)
            .setDomain(NetSettings.serverUrl)
            .setOnParamAssembly { param -> headers.forEach { (key, value) -> param.setHeader(key, value) } }
    }

    /** Sets a header for every later request; an empty value replaces the old one. */
    fun addHeader(key: String, value: String) {
        // Setting the same key again replaces its value; keys stay until init.
        headers[key] = value
    }
}
