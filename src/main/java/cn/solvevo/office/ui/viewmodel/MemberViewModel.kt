/*
 * Loads the price and payment options, creates an order and checks its status. Each step runs in
 * an rxHttpRequest block that awaits an OfficeApi call and posts the result to an UnPeekLiveData
 * for the screen to observe. queryOrder only works after createOrder has posted an order, because
 * it reads the order number from orderLiveData.
 */
package cn.solvevo.office.ui.viewmodel

import cn.solvevo.office.app.base.appViewModel
import cn.solvevo.office.data.response.GetPriceData
import cn.solvevo.office.data.response.OrderData
import cn.solvevo.office.data.response.QueryOrderData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.mvvmhelper.base.BaseViewModel
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.api.OfficeApi

class MemberViewModel : BaseViewModel() {
    val priceLiveData = UnPeekLiveData.Builder<GetPriceData>().create()
    val orderLiveData = UnPeekLiveData.Builder<OrderData>().create()
    val queryOrderLiveData = UnPeekLiveData.Builder<QueryOrderData>().create()
    var selectedPriceIndex = 0
    var selectedPayWayIndex = 0
    var agreementChecked = false

    /**
     * The first entry of each of payPrices and payWays is marked selected before posting, so the
     * screen starts with a default choice. Null or empty lists are left unmarked.
     */
    fun getPrice() {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.getPrice().await()
                data.payPrices?.run {
                    if (this.isNotEmpty()) {
                        this.elementAt(0).select = true
                    }
                }
                data.payWays?.run {
                    if (this.isNotEmpty()) {
                        this.elementAt(0).select = true
                    }
                }
                priceLiveData.postValue(data)
            }
        }
    }

    /**
     * The order posted here is what queryOrder later reads its orderNo from.
     */
    fun createOrder(mutableMap: Map<String, Any>) {
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.createOrder(mutableMap).await()
                orderLiveData.postValue(data)
            }
        }
    }

    fun queryOrder() {
        // Returns without a request while no order has been stored.
        if (orderLiveData.value == null) {
            return
        }
        rxHttpRequest {
            onRequest = {
                val data = OfficeApi.queryOrder(mapOf("orderNo" to orderLiveData.value!!.orderNo)).await()
                // A paid order updates the cached VIP state, then reloads the app config
                if (data.orderStatus == 1) {
                    // This changes the current config object in place and is skipped when no
                    // config is loaded.
                    appViewModel.appConfig.value?.run {
                        vipIsValid = data.vipIsValid
                        vipTime = data.vipTime
                    }
                    val appData = OfficeApi.getAppConfig().await()
                    appViewModel.appConfig.postValue(appData)
                }
                queryOrderLiveData.postValue(data)
            }
        }
    }
}
