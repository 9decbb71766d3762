/*
 * Fragment that hosts the billing Compose screen, passing it a Hilt-scoped view model, the host
 * activity, its view lifecycle owner and a back-stack pop callback.
 */
package com.torberex.presentation.billing

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment

import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_InAppBillingFragment base, which extends ComposableFragment.
 */
@AndroidEntryPoint(ComposableFragment::class)
class InAppBillingFragment : Hilt_InAppBillingFragment() {

    @Composable
    override fun RootContent() {
        InAppBillingScreen(
            model = hiltViewModel<InAppBillingViewModel>(),
            activity = requireActivity(),
            lifecycleOwner = viewLifecycleOwner,
            onNavPopback = { navPopBack() }
        )
    }
}
