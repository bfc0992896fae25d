// Stand-in for RxHttp (rxhttp), which no registry here serves; OkHttp does the HTTP.
package rxhttp

import okhttp3.OkHttpClient
import rxhttp.wrapper.param.AbstractParam

/** What every request shares: the client, the domain of relative addresses, common headers. */
object RxHttpPlugins {
    var client: OkHttpClient = OkHttpClient()
        private set
    var domain: String = ""
        private set
    var onParamAssembly: ((AbstractParam) -> Unit)? = null
        private set

    fun init(client: OkHttpClient) = apply { this.client = client }

    fun setDomain(domain: String) = apply { this.domain = domain }

    fun setOnParamAssembly(block: (AbstractParam) -> Unit) = apply { onParamAssembly = block }
}
