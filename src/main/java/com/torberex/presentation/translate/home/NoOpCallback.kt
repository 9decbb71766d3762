/*
 * Provides a shared, stateless no-argument callback that does nothing when invoked.
 */
package com.torberex.presentation.translate.home

internal object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
