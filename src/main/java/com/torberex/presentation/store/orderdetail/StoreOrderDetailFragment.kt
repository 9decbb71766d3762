/*
 * Shows the store order detail Compose screen inside a Hilt-injected fragment and turns its two
 * callbacks into a navigation pop or a store-details deep link.
 */
package com.torberex.presentation.store.orderdetail

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class StoreOrderDetailFragment : Hilt_StoreOrderDetailFragment() {

    @Composable
    override fun RootContent() {
        StoreOrderDetailScreen(
            onNavPopback = { navPopBack() },
            onNavigateToStoreDetails = { id ->
                deepLink(DeepLink.StoreDetails(id))
            }
        )
    }
}
