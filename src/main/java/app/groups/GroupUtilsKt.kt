package app.groups

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Returns the group with the specified name, or null if there is none.
 * Throws [UnsupportedOperationException] if this collection does not support named groups.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.findGroup(name: String): MatchGroup? =
        (this as? MatchNamedGroupCollection
                ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform."))
                .get(name)
