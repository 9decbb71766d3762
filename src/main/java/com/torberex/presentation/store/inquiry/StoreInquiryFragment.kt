/*
 * A Hilt-injected fragment hosts the Compose StoreInquiryScreen and turns the screen's navigation
 * callbacks into calls on the fragment's navigation controller.
 */
package com.torberex.presentation.store.inquiry

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable

import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class StoreInquiryFragment : Hilt_StoreInquiryFragment() {

    @Composable
    override fun RootContent() {
        // The screen does no navigation itself: back press pops this fragment, and the list
        // request follows the generated inquiry-to-list action.
        StoreInquiryScreen(
            onNavPopback = { navPopBack() },
            onNavigateToInquiryList = { navigate(StoreInquiryFragmentDirections.actionInquiryToInquiryList()) })
    }
}
