package com.daldero.library.net.encrypt

import com.daldero.library.net.NetSettings
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The encryption the app and its server share: AES/CBC with a key derived from the "zj.key"
 * setting, a random IV before the cipher text, all in Base64; and an HMAC-SHA256 sign.
 */
object ZJEncrypt {
    private val key: ByteArray by lazy {
        // The first 16 bytes of the SHA-256 of the setting, so AES-128; the HMAC uses the same
        // key.
        MessageDigest.getInstance("SHA-256").digest(NetSettings.get("zj.key").toByteArray()).copyOf(16)
    }

    @JvmStatic
    fun ZJ_encode(context: Any?, data: String): String {
        // A fresh IV on every call, so equal texts encrypt differently. A 5-byte text pads to 16
        // bytes; with the 16-byte IV that is 32 bytes, or 44 Base64 characters.
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return Base64.getEncoder().encodeToString(iv + cipher.doFinal(data.toByteArray(Charsets.UTF_8)))
    }

    @JvmStatic
    fun ZJ_decode(context: Any?, data: String): String {
        val bytes = Base64.getDecoder().decode(data)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The first 16 bytes are the IV. Input shorter than 16 bytes, or with bad padding, throws.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes.copyOf(16)))
        return String(cipher.doFinal(bytes.copyOfRange(16, bytes.size)), Charsets.UTF_8)
    }

    /** The hex HMAC-SHA256 of [data]. */
    @JvmStatic
    fun ZJ_sign(context: Any?, data: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return mac.doFinal(data.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
