/*
 * Hosts a Compose screen inside a Hilt-injected fragment and turns the screen's navigation events
 * into Navigation component actions. The screen raises events and the fragment decides the
 * destination, passing along any purchase bundle, cut image or inquiry argument it receives.
 */
package com.torberex.presentation.store.detail

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.store.model.StoreItemCut
import com.torberex.presentation.store.purchase.model.PurchaseBundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_StoreItemDetailFragment as a subclass of ComposableFragment, so extending it
 * gives this class both injection and the ComposableFragment base.
 */
@AndroidEntryPoint(ComposableFragment::class)
internal class StoreItemDetailFragment : Hilt_StoreItemDetailFragment() {

    @Composable
    override fun RootContent() {
        // Each lambda runs only when the screen invokes it, and forwards its argument unchanged
        // into the generated directions.
        StoreItemDetailScreen(
            onNavPopback = {
                navPopBack()
            },
            onNavigateToIdentityVerification = {
                navigate(StoreItemDetailFragmentDirections.actionStoreDetailsToIdentityVerification())
            },
            onNavigateToStorePurchase = { purchaseBundle: PurchaseBundle ->
                navigate(
                    StoreItemDetailFragmentDirections.actionStoreDetailsToStorePurchase(
                        item = purchaseBundle
                    )
                )
            },
            onNavigateToCutTranslation = { image: StoreItemCut.Image ->
                navigate(StoreItemDetailFragmentDirections.actionStoreDetailsToCutTranslation(image))
            },
            onNavigateToInquiry = {
                navigate(StoreItemDetailFragmentDirections.actionStoreDetailsToInquiry(it))
            }
        )
    }
}
