/*
 * Provides a stateless single-string handler that discards its argument.
 */
package com.torberex.presentation.translate.home

internal object StringIgnored : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
