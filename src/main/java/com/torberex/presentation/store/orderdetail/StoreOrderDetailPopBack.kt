/*
 * A () -> Unit callback that calls navPopBack on the fragment it was given.
 */
package com.torberex.presentation.store.orderdetail

import com.torberex.presentation.common.ext.navPopBack

internal class StoreOrderDetailPopBack(
    private val fragment: StoreOrderDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navPopBack()
    }
}
