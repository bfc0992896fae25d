/*
 * Exposes Kotlin property delegates backed by MMKV key-value storage, plus one lazily opened
 * shared MMKV instance. Each typed extension hands a matching decode/encode pair to a generic
 * helper that returns a ReadWriteProperty. Reading a delegated property decodes from storage, and
 * assigning to it encodes into storage. The storage key is the explicit key when given, otherwise
 * the property's name.
 */
package cn.solvevo.office.app.ext

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * SYNCHRONIZED makes sure the instance is opened only once, even if several threads read mmkv at
 * the same time; the ID selects a store separate from MMKV's default one.
 */
private val mmkvLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    MMKV.mmkvWithID("office_zj_key")
}
/**
 * Delegating to the lazy holder postpones opening until first use, which as MMKV requires must
 * come after the library is initialized.
 */
val mmkv: MMKV by mmkvLazy

fun MMKV.mmkvBoolean(key: String? = null, defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeBool(k, v) }, { k, v -> encode(k, v) })

fun MMKV.mmkvBytes(
    key: String? = null,
    defaultValue: ByteArray? = null
): ReadWriteProperty<Any, ByteArray?> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeBytes(k, v) }, { k, v -> encode(k, v) })

// Delegate reading and writing the value through the given MMKV accessors; the key defaults to the property name.
private inline fun <T> mmkvDelegate(
    mmkv: MMKV, key: String? = null, defaultValue: T,
    crossinline getter: MMKV.(key: String, default: T) -> T,
    crossinline setter: MMKV.(key: String, value: T) -> Boolean
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    // For example, `var count by mmkv.mmkvInt()` reads key "count", and returns 0 when that key is
    // absent.
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        mmkv.getter(key ?: property.name, defaultValue)

    // The Boolean result of the encode call is ignored, so a failed write goes unreported to the
    // caller.
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        mmkv.setter(key ?: property.name, value)
    }
}

fun MMKV.mmkvDouble(key: String? = null, defaultValue: Double = 0.0): ReadWriteProperty<Any, Double> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeDouble(k, v) }, { k, v -> encode(k, v) })

fun MMKV.mmkvFloat(key: String? = null, defaultValue: Float = 0f): ReadWriteProperty<Any, Float> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeFloat(k, v) }, { k, v -> encode(k, v) })

fun MMKV.mmkvInt(key: String? = null, defaultValue: Int = 0): ReadWriteProperty<Any, Int> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeInt(k, v) }, { k, v -> encode(k, v) })

fun MMKV.mmkvLong(key: String? = null, defaultValue: Long = 0L): ReadWriteProperty<Any, Long> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeLong(k, v) }, { k, v -> encode(k, v) })

/**
 * Builds a key-resolving delegate identical in behavior to mmkvDelegate.
 */
private inline fun <T> mmkvFunctionDelegate(
    mmkv: MMKV, key: String? = null, defaultValue: T,
    crossinline getter: MMKV.(key: String, default: T) -> T,
    crossinline setter: MMKV.(key: String, value: T) -> Boolean
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        mmkv.getter(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        mmkv.setter(key ?: property.name, value)
    }
}

/**
 * Inline with reified T lets the runtime class be passed to decodeParcelable; the parcelable
 * argument is returned when nothing is stored.
 */
inline fun <reified T : Parcelable> MMKV.mmkvParcelable(
    key: String? = null,
    parcelable: T? = null
): ReadWriteProperty<Any, T?> = object : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        this@mmkvParcelable.decodeParcelable(key ?: property.name, T::class.java, parcelable)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        this@mmkvParcelable.encode(key ?: property.name, value)
    }
}


/**
 * With the null default, a missing key reads as null.
 */
fun MMKV.mmkvString(key: String? = null, defaultValue: String? = null): ReadWriteProperty<Any, String?> =
    mmkvDelegate(this, key, defaultValue, { k, v -> decodeString(k, v) }, { k, v -> encode(k, v) })


fun MMKV.mmkvStringSet(
    key: String? = null,
    defaultValue: Set<String>? = null
): ReadWriteProperty<Any, Set<String>?> =
    mmkvDelegate(
        this,
        key,
        defaultValue,
        { k, v -> decodeStringSet(k, v) },
        { k, v -> encode(k, v) })
