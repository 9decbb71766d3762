/*
 * Exposes the screen's navigation action to the inquiry list, which takes no arguments. The
 * private constructor leaves the companion as the only entry point.
 */
package com.torberex.presentation.store.inquiry

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torberex.presentation.store.R

class StoreInquiryFragmentDirections private constructor() {
    companion object {
        fun actionInquiryToInquiryList(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_inquiry_to_inquiry_list)
        }
    }
}
