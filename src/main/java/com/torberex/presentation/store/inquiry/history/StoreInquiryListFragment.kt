/*
 * Shows the store inquiry list Compose screen inside a Hilt-injected fragment and maps the
 * screen's back action to popping the navigation stack.
 */
package com.torberex.presentation.store.inquiry.history

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class StoreInquiryListFragment : Hilt_StoreInquiryListFragment() {

    @Composable
    override fun RootContent() {
        StoreInquiryListScreen(onNavPopback = { navPopBack() })
    }
}
