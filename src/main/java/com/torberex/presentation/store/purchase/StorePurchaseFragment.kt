/*
 * Hosts the store purchase Compose screen and turns each of its callbacks into a navigation
 * action. Each callback is built inside remember keyed on the fragment, so the same lambda
 * instance reaches StorePurchaseScreen on every recomposition. Some callbacks use generated
 * nav-graph directions and others use deep links.
 */
package com.torberex.presentation.store.purchase

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.FromType
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.store.R
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_StorePurchaseFragment as a subclass of ComposableFragment, and this class
 * extends that generated base.
 */
@AndroidEntryPoint(ComposableFragment::class)
class StorePurchaseFragment : Hilt_StorePurchaseFragment() {

    @Composable
    override fun RootContent() {
        val toBack = remember(this) { { navPopBack() } }
        // Pops back to the store destination without removing it (inclusive = false), which drops
        // this screen and anything above the store.
        val toStore = remember(this) { { navPopBack(R.id.store, inclusive = false) } }
        val toNcaCheck = remember(this) {
            { purpose: NiceCheckPurpose ->
                navigate(StorePurchaseFragmentDirections.actionStorePurchaseToNiceCheck(purpose))
            }
        }
        // The user name, product name and paid points become navigation arguments of the thanks
        // destination.
        val toDonationThanks = remember(this) {
            { userName: String, productName: String, paidPoint: Int ->
                navigate(
                    StorePurchaseFragmentDirections.actionStorePurchaseToDonationThanks(
                        userName,
                        productName,
                        paidPoint,
                    )
                )
            }
        }
        // popUpTo(R.id.store) clears the stack above the store, so going back from history returns
        // to the store rather than to this purchase screen.
        val toStoreHistory = remember(this) { { deepLink(DeepLink.StoreHistory) { popUpTo(R.id.store) } } }

        // Opens the country selector for the given FromType and preselected item, using the
        // moveInOutOption transition.
        val toCountrySelector = remember(this) {
            { fromType: FromType, selectitem: Int ->
                deepLink(DeepLink.CountrySelector(fromType, selectitem), moveInOutOption)
            }
        }

        val onCountrySelector = remember(this) {
            { fromType: FromType, selectitem: Int ->
                deepLink(DeepLink.CountrySelector(fromType, selectitem), moveInOutOption)
            }
        }

        StorePurchaseScreen(
            onNavPopback = toBack,
            onNavBackToStore = toStore,
            onNavigateToNiceCheck = toNcaCheck,
            onNavigateToDonationThanks = toDonationThanks,
            onNavigateToStoreHistory = toStoreHistory,
            onNavigateToUserCountrySelector = toCountrySelector,
            onNavigateToAccountCountrySelector = onCountrySelector
        )
    }

}
