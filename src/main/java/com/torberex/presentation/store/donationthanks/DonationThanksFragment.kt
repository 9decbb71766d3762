package com.torberex.presentation.store.donationthanks

import androidx.compose.runtime.Composable
import com.torberex.presentation.common_compose.ComposableFragment

/**
 * The thank-you screen after a donation (action_store_purchase_to_donation_thanks); the screen
 * reads its arguments from this fragment.
 */
class DonationThanksFragment : ComposableFragment() {

    @Composable
    override fun RootContent() {
        DonationThanksScreen()
    }
}
