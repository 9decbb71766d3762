/*
 * A no-argument action that calls navPopBack on the held order history fragment.
 */
package com.torberex.presentation.store.history

import com.torberex.presentation.common.ext.navPopBack

private class StoreOrderHistoryScreenBackAction(
    private val fragment: StoreOrderHistoryFragment,
) : () -> Unit {
    override fun invoke() = fragment.navPopBack()
}
