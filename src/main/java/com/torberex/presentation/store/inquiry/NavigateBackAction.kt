/*
 * Callback that pops the store inquiry fragment's navigation back stack.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.presentation.common.ext.navPopBack

internal class NavigateBackAction(
    private val fragment: StoreInquiryFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navPopBack()
    }
}
