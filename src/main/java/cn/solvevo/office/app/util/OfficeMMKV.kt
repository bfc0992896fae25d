/*
 * Each value is a property delegated to the shared mmkv store under its key, so every read and
 * write goes straight to the store. The functions below only expose these properties.
 */
package cn.solvevo.office.app.util

import cn.solvevo.office.app.ext.mmkv
import cn.solvevo.office.app.ext.mmkvInt
import cn.solvevo.office.app.ext.mmkvParcelable
import cn.solvevo.office.app.ext.mmkvString
import cn.solvevo.office.data.response.AppConfigData
import cn.solvevo.office.data.response.UserInfoData

/** What the app keeps between runs: device id, session, user, config and free uses left. */
object OfficeMMKV {
    /**
     * Only the oaid is given an explicit empty default here; getAppOaid still turns a null into
     * "".
     */
    private var storedOaid by mmkv.mmkvString("app_oaid", "")
    private var storedSessionId by mmkv.mmkvString("session_id")
    private var storedUser by mmkv.mmkvParcelable<UserInfoData>("app_user")
    private var storedConfig by mmkv.mmkvParcelable<AppConfigData>("app_config")
    private var storedFreeCount by mmkv.mmkvInt("free_count")

    fun getAppOaid(): String = storedOaid ?: ""

    fun setAppOaid(oaid: String) {
        storedOaid = oaid
    }

    /**
     * A missing session id is passed on as the store gives it, which may be null.
     */
    fun getSessionId(): String? = storedSessionId

    fun setSessionId(id: String) {
        storedSessionId = id
    }

    fun getAppUser2(): UserInfoData? = storedUser

    fun setAppUser2(user: UserInfoData) {
        storedUser = user
    }

    fun setAppConfig(config: AppConfigData) {
        storedConfig = config
    }

    fun getFreeCount(): Int = storedFreeCount

    fun setFreeCount(count: Int) {
        storedFreeCount = count
    }
}
