package com.daldero.library.net

import java.util.Properties

/**
 * The network library's settings, read from office.properties on the classpath; a system property
 * named "office." + key overrides a value.
 */
object NetSettings {
    /**
     * Read once, on first use. Without the file, the settings stay empty and every key then needs
     * a system property.
     */
    private val properties: Properties by lazy {
        Properties().apply {
            NetSettings::class.java.getResourceAsStream("/office.properties")?.use { load(it) }
        }
    }

    /**
     * A key found in neither place throws.
     */
    fun get(key: String): String =
        System.getProperty("office.$key") ?: properties.getProperty(key)
        ?: throw IllegalStateException("no setting $key")

    /** The server that relative request paths go to. */
    val serverUrl: String get() = get("server.url")
}
