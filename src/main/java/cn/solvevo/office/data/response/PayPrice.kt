/*
 * Describes one purchasable price option that Gson parses from JSON, with price, coupon, in-app
 * product and display fields, and passes between components as a Parcelable. It is a plain class
 * rather than a data class, so no equals, hashCode, toString or copy is generated, and two
 * instances with the same values still compare as different objects. Every property is a var, so
 * code can change an instance after parsing, for example to flip select.
 */
package cn.solvevo.office.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Prices mix types: discountPrice is a String, initialPrice and payCouponMoney are Ints, and rate
 * is a Double, so comparing them needs conversion first. isIap is an Int rather than a Boolean,
 * while select is a real Boolean.
 */
@Parcelize
class PayPrice(@SerializedName("currency")
               var currency: String,
               @SerializedName("discountPrice")
               var discountPrice: String,
               @SerializedName("iapProductId")
               var iapProductId: String,
               @SerializedName("iapType")
               var iapType: String,
               @SerializedName("id")
               var id: Int,
               @SerializedName("image")
               var image: String,
               @SerializedName("imageSelected")
               var imageSelected: String,
               @SerializedName("initialPrice")
               var initialPrice: Int,
               @SerializedName("intro")
               var intro: String,
               @SerializedName("isIap")
               var isIap: Int,
               @SerializedName("name")
               var name: String,
               @SerializedName("payCoupon")
               var payCoupon: String,
               @SerializedName("payCouponId")
               var payCouponId: Int,
               @SerializedName("payCouponMoney")
               var payCouponMoney: Int,
               @SerializedName("payCouponName")
               var payCouponName: String,
               @SerializedName("priceType")
               var priceType: Int,
               @SerializedName("quantity")
               var quantity: Int,
               @SerializedName("rate")
               var rate: Double,
               @SerializedName("remark")
               var remark: String,
               @SerializedName("scene")
               var scene: String,
               @SerializedName("scheme")
               var scheme: String,
               @SerializedName("versionList")
               var versionList: String,
               @SerializedName("select")
               var select: Boolean):Parcelable
