/*
 * Hilt-injected fragment whose Compose content is the translation report screen, with its back
 * callback popping the navigation back stack.
 */
package com.torberex.presentation.store.report

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class StoreTranslationReportFragment : Hilt_StoreTranslationReportFragment() {

    @Composable
    override fun RootContent() {
        // Keyed on the fragment, so recompositions reuse one lambda instance.
        val onBack = remember(this) { { navPopBack() } }

        StoreTranslationReportScreen(
            onNavPopback = onBack
        )
    }
}
