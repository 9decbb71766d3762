/*
 * Callback that starts the rating flow on the fragment's host activity; requireActivity throws if
 * the fragment is detached.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common.util.launchRatingFlow

class LaunchRatingAction(private val fragment: StorePurchaseFragment) : () -> Unit {
    override fun invoke() {
        launchRatingFlow(fragment.requireActivity())
    }
}
