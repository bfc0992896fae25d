/*
 * Parses config JSON with Gson and checks how AppConfigData reads it: a flag reads true only when
 * it is 1, and an empty or absent ad app id falls back to the built-in one.
 */
package cn.solvevo.office

import cn.solvevo.office.data.response.AppConfigData
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppConfigDataTest {
    private fun parse(json: String) = Gson().fromJson(json, AppConfigData::class.java)

    @Test
    fun onlyOneCountsAsTrue() {
        // isShowVip 2 reads false like 0, and isLogin 1 means the user is not a guest.
        val config = parse("""{"isLogin":1,"isShowVip":2,"vipIsValid":0,"isShowAd":1,"isShowFree":1,"gdtAppid":"","toutiaoAppid":"tt1"}""")
        assertTrue(config.isUserLogin())
        assertFalse(config.showVip())
        assertFalse(config.isVipValid())
        assertTrue(config.showAD())
        assertTrue(config.isShowFree())
        assertFalse(config.isGuest())
    }

    @Test
    fun emptyOrMissingAdAppIdFallsBackToTheBuiltInOne() {
        val config = parse("""{"gdtAppid":"","toutiaoAppid":"tt1"}""")
        assertEquals("YOUR_GDT_APP_ID", config.GDT)
        assertEquals("tt1", config.toutiao)
        // With both ids absent entirely, both fall back to the built-in ones.
        val missing = parse("""{"isLogin":1}""")
        assertEquals("YOUR_GDT_APP_ID", missing.GDT)
        assertEquals("YOUR_TOUTIAO_APP_ID", missing.toutiao)
    }
}
