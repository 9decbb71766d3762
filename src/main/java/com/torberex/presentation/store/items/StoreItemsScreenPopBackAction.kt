/*
 * Wraps a StoreItemsFragment so that invoking this action runs the fragment's navPopBack extension
 * and returns its result.
 */
package com.torberex.presentation.store.items

import com.torberex.presentation.common.ext.navPopBack

private class StoreItemsScreenPopBackAction(
    private val fragment: StoreItemsFragment
) : () -> Unit {

    override fun invoke() = fragment.navPopBack()
}
