/*
 * Turns an identity verification fragment result into navigation: on success, the currently loaded
 * item detail becomes a purchase bundle that is passed to the callback.
 */
package com.torberex.presentation.store.detail

import android.os.Bundle
import androidx.compose.runtime.State
import com.torberex.presentation.store.purchase.model.PurchaseBundle

/**
 * Opens the purchase screen for the loaded item once identity verification reports success.
 */
internal class IdentityVerificationResultListener(
    private val uiState: State<StoreItemDetailState>,
    private val onNavigateToStorePurchase: (PurchaseBundle) -> Unit
) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) {
        // Bundle.getInt yields 0 for a missing key, so an absent result counts as unverified.
        val identityVerified = result.getInt("result") == 1
        if (key == "IDENTITY_VERIFICATION_RESULT" && identityVerified) {
            uiState.value.let {
                if (it is StoreItemDetailState.Loaded)
                    onNavigateToStorePurchase(it.detail.asPurchaseBundle())
            }
        }
    }
}
