package cn.solvevo.office.data.response

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class AppConfigData(
    @SerializedName("isBindRole")
    var isBindRole: Int,
    @SerializedName("isLogin")
    var isLogin: Int,
    @SerializedName("isShowVip")
    var isShowVip: Int,
    @SerializedName("vipIsValid")
    var vipIsValid: Int,
    @SerializedName("vipTime")
    var vipTime: String,
    @SerializedName("closeTime")
    var closeTime: Long,
    @SerializedName("officeUrl")
    var officeUrl: String = "",
    @SerializedName("wxAppId")
    var wxAppId: String = "",
    @SerializedName("toutiaoAppid")
    var toutiaoAppid: String,
    @SerializedName("gdtAppid")
    var gdtAppid: String,
    @SerializedName("ksAppid")
    var ksAppid: String? = "",
    @SerializedName("adConfig")
    var adConfig: Map<String, Int>?,
    @SerializedName("isShowAd")
    var isShowAd: Int,
    @SerializedName("serviceMobile")
    var serviceMobile: String,
    @SerializedName("serviceweixin")
    var serviceweixin: String,
    @SerializedName("appFilingName")
    var appFilingName: String? = "",
    @SerializedName("appFilingVersion")
    var appFilingVersion: String? = "",
    @SerializedName("isShowPayMember")
    var isShowPayMember: Int,
    @SerializedName("isShowFree")
    var _isShowFree: Int,
    @SerializedName("isGuest")
    var _isGuest: Int,

    ) : Parcelable {
    // Falls back to a built-in app id when the server sends an empty one
    val GDT: String
        get() = if (gdtAppid.isNullOrEmpty()) "YOUR_GDT_APP_ID" else gdtAppid

    /**
     * Follows the same rule as GDT: an empty toutiaoAppid yields the built-in id, and any other
     * value is returned unchanged.
     */
    val toutiao: String
        get() = if (toutiaoAppid.isNullOrEmpty()) "YOUR_TOUTIAO_APP_ID" else toutiaoAppid

    /**
     * Only the exact value 1 counts as true, so 0, 2 or any other number reads as false. Every
     * flag method below keeps this rule.
     */
    fun isUserLogin(): Boolean {
        return isLogin == 1
    }

    fun isVipValid(): Boolean {
        return vipIsValid == 1
    }

    fun showVip(): Boolean {
        return isShowVip == 1
    }

    fun showPayMember(): Boolean {
        return isShowPayMember == 1
    }

    fun showAD(): Boolean {
        return isShowAd == 1
    }

    /**
     * A property named isShowFree would clash with this method's JVM getter, so the field carries
     * an underscore while its JSON key stays isShowFree.
     */
    fun isShowFree(): Boolean {
        return _isShowFree == 1
    }

    fun isGuest(): Boolean {
        return _isGuest == 1
    }
}
