package com.torberex.presentation.billing

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

import com.torberex.presentation.common.ext.navPopBack

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppBillingFragment : TorberexComposeViewBaseFragment() {

    @Composable
    override fun RootContent() {
        // Passes viewLifecycleOwner rather than the fragment, so lifecycle-bound work ends with
        // the view, which is destroyed before the fragment.
        InAppBillingScreen(
            viewModel = hiltViewModel<InAppBillingViewModel>(),
            activity = requireActivity(),
            lifecycleOwner = viewLifecycleOwner,
            onPopBack = { navPopBack() }
        )
    }
}
