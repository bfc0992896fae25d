/*
 * Groups four lists from one response, each bound to its same-named JSON key. payPrices and
 * thePrices share the PayPrice type, and payWays and theWays share PayWay.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class GetPriceData(
    @SerializedName("payPrices")
    var payPrices: List<PayPrice>,
    @SerializedName("payWays")
    var payWays: List<PayWay>,
    @SerializedName("thePrices")
    var thePrices: List<PayPrice>,
    @SerializedName("theWays")
    var theWays: List<PayWay>
) : Parcelable
