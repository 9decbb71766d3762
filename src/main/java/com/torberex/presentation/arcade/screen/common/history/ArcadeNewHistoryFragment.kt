/*
 * Hosts the arcade history Compose screen in a Hilt-injected fragment. It passes a back callback
 * that calls navPopBack, so navigation stays with the fragment rather than the composable.
 */
package com.torberex.presentation.arcade.screen.common.history

import com.torberex.presentation.common_compose.ComposableFragment
import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names ComposableFragment as the real superclass, and the Hilt base class extends
 * it to inject dependencies.
 */
@AndroidEntryPoint(ComposableFragment::class)
class ArcadeNewHistoryFragment : Hilt_ArcadeNewHistoryFragment() {
    @Composable
    override fun RootContent() {
        ArcadeNewHistoryScreen(
            onNavPopback = { navPopBack() }
        )
    }
}
