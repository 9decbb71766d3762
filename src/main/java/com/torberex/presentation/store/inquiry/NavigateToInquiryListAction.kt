/*
 * Callback that navigates from the store inquiry fragment to the inquiry list through its
 * generated navigation action.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.presentation.common.ext.navigate

internal class NavigateToInquiryListAction(
    private val fragment: StoreInquiryFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(StoreInquiryFragmentDirections.actionInquiryToInquiryList())
    }
}
