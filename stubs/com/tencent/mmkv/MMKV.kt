// Stand-in for MMKV (com.tencent.mmkv), whose store is native code that does not run here:
// each MMKV instance keeps its values in Android's SharedPreferences, written at once.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val mmapID: String) {

    /** Looked up on each use, so the store follows the context of the latest initialize. */
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE)

    private fun edit(block: SharedPreferences.Editor.() -> Unit): Boolean = prefs.edit().apply(block).commit()

    fun encode(key: String, value: Boolean) = edit { putBoolean(key, value) }
    fun encode(key: String, value: Int) = edit { putInt(key, value) }
    fun encode(key: String, value: Long) = edit { putLong(key, value) }
    fun encode(key: String, value: Float) = edit { putFloat(key, value) }
    fun encode(key: String, value: Double) = edit { putLong(key, value.toRawBits()) }
    fun encode(key: String, value: String?) = edit { if (value == null) remove(key) else putString(key, value) }
    fun encode(key: String, value: Set<String>?) = edit { if (value == null) remove(key) else putStringSet(key, value) }
    fun encode(key: String, value: ByteArray?) =
        edit { if (value == null) remove(key) else putString(key, Base64.encodeToString(value, Base64.NO_WRAP)) }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return edit { remove(key) }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float) = prefs.getFloat(key, defaultValue)
    fun decodeDouble(key: String, defaultValue: Double) =
        if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0)) else defaultValue
    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)
    fun decodeStringSet(key: String, defaultValue: Set<String>?): Set<String>? = prefs.getStringSet(key, defaultValue)
    fun decodeBytes(key: String, defaultValue: ByteArray?): ByteArray? =
        prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>, defaultValue: T?): T? {
        val bytes = decodeBytes(key, null) ?: return defaultValue
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean) = decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): MMKV = apply { encode(key, value) }

    companion object {
        private lateinit var context: Context

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
