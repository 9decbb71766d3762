/*
 * Hosts the identity verification Compose screen in a Hilt-injected fragment and turns the
 * screen's back and verification callbacks into navigation calls.
 */
package com.torberex.presentation.store.identity

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class IdentityVerificationFragment : Hilt_IdentityVerificationFragment() {

    @Composable
    override fun RootContent() {
        IdentityVerificationScreen(
            onNavPopback = { navPopBack() },
            onNavigateToNiceCheck = { purpose: NiceCheckPurpose ->
                navigate(
                    IdentityVerificationFragmentDirections.actionIdentityVerificationToNiceCheck(
                        purpose
                    )
                )
            },
        )
    }

    companion object {
        /**
         * Result value for a successful verification, reachable without a fragment instance.
         */
        const val VERIFICATION_SUCCESS = 1
    }
}
