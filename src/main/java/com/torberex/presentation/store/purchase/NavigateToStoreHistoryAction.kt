/*
 * Wraps a navigation lambda as a callback that simply forwards each invocation.
 */
package com.torberex.presentation.store.purchase

class NavigateToStoreHistoryAction(private val onNavigateToStoreHistory: () -> Unit) :
    () -> Unit {
    override fun invoke() {
        onNavigateToStoreHistory()
    }
}
