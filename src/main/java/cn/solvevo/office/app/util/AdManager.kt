package cn.solvevo.office.app.util

/** Which ad slots the server's config switches on (1 = on). */
object AdManager {
    private var switches: Map<String, Int> = emptyMap()

    fun setAdSwitches(adConfig: Map<String, Int>) {
        switches = adConfig
    }

    /**
     * A missing key, or any value other than 1, means the slot is off.
     */
    fun shouldShowAd(key: String): Boolean = switches[key] == 1
}
