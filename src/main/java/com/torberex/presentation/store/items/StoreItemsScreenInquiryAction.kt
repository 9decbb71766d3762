/*
 * Wraps a navigation callback as a no-argument action that always passes -1 to it.
 */
package com.torberex.presentation.store.items

private class StoreItemsScreenInquiryAction(
    private val onNavigateToStoreInquiry: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToStoreInquiry(-1)
    }
}
