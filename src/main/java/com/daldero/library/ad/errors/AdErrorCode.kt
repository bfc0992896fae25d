package com.daldero.library.ad.errors

/** The module's own failure codes, beside the SDKs' codes. */
object AdErrorCode {
    /**
     * Reported when a slot has no ad, or no container to show one in.
     */
    fun emptyAdCode(): Int = -1001

    fun timeoutCode(): Int = -1002
}
