/*
 * No-argument callback that does nothing, for places that require an action.
 */
package com.torberex.presentation.store.inquiry

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
