/*
 * Provides a shared, stateless no-argument action that does nothing when invoked.
 */
package com.torberex.presentation.translate.home

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
