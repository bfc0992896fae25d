package app.groups

import text.g
import text.h
import text.i

/**
 * Returns the group with the specified name, or null if there is none.
 * Throws [UnsupportedOperationException] if this collection does not support named groups.
 */
@SinceKotlin("1.2")
public fun h.findGroup(name: String): g? =
        (this as? i
                ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))
                .get(name)
