package com.daldero.library.ad

/** What happens to an ad: shown, clicked, closed, or failed (with the ad's log id, a message and a code). */
open class AdCallbacks {
    open fun onAdShow(adType: Int) {}

    open fun onClick(adType: Int) {}

    open fun onClose() {}

    /**
     * pos carries the ad's log id, or 0 when there is no ad entry.
     */
    open fun onFail(pos: Int, msg: String, adType: Int) {}
}
