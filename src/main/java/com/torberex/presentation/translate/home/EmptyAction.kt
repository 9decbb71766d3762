/*
 * Shared callable whose invocation does nothing, for slots that require a handler.
 */
package com.torberex.presentation.translate.home

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
