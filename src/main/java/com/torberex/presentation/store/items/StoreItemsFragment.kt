/*
 * Hosts the store items screen in a fragment and maps each screen callback to navigation: back
 * pops the stack, and inquiry, cart and item clicks open deep links.
 */
package com.torberex.presentation.store.items

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class StoreItemsFragment : Hilt_StoreItemsFragment() {
    @Composable
    override fun RootContent() {
        StoreItemsScreen(
            onBackClicked = { navPopBack() },
            onInquiryClicked = { deepLink(DeepLink.StoreInquiry(it)) },
            onCartClicked = { deepLink(DeepLink.StoreHistory) },
            onItemClicked = { deepLink(DeepLink.StoreDetails(it)) }
        )
    }

}
