// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: screens keep
// the system's density; only the settings and the dp conversion the app calls are here.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {
    /** Whether text ignores the system font scale. */
    private var isExcludeFontScale = false

    /**
     * Only stored here: text still follows the system font scale, unlike AndroidAutoSize.
     */
    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig = apply { isExcludeFontScale = exclude }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
