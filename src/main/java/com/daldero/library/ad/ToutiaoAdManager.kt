/*
 * Keeps one shared instance, which asks the ad SDK's manager for an ad loader bound to a given
 * context.
 */
package com.daldero.library.ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/** The Pangle (toutiao) SDK's entry. */
class ToutiaoAdManager private constructor() {

    fun createAdNative(context: Context): TTAdNative? = TTAdSdk.getAdManager().createAdNative(context)

    companion object {
        private val instance = ToutiaoAdManager()

        fun get(): ToutiaoAdManager = instance
    }
}
