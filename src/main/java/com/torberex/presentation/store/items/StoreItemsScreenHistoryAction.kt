/*
 * Wraps a StoreItemsFragment so that invoking this action calls the fragment's deepLink extension
 * with DeepLink.StoreHistory.
 */
package com.torberex.presentation.store.items

import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink

private class StoreItemsScreenHistoryAction(
    private val fragment: StoreItemsFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.deepLink(DeepLink.StoreHistory)
    }
}
