/*
 * Declares a private inline-only function that takes a ContractBuilder lambda, with visibility
 * checks on internal annotations suppressed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.contract

import kotlin.contracts.ContractBuilder
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
@InlineOnly
private inline fun buildContract(builder: ContractBuilder.() -> Unit) {
}
