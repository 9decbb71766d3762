/*
 * Hosts the history screen in a Hilt-injected fragment that renders the SttQcHistoryScreen
 * composable and pairs it with a fragment-scoped view model.
 */
package com.torberex.presentation.arcade.screen.sttqc.history

import com.torberex.presentation.common_compose.ComposableMviFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Hilt plugin generates Hilt_SttQcHistoryFragment as a subclass of ComposableMviFragment, and
 * this class extends that generated base.
 */
@AndroidEntryPoint(ComposableMviFragment::class)
class SttQcHistoryFragment : Hilt_SttQcHistoryFragment<SttQcHistoryIntent, SttQcHistoryState, SttQcHistoryEffect>() {
    /**
     * viewModels() creates the view model lazily on first access and ties it to this fragment, so
     * it survives configuration changes.
     */
    override val viewModel: SttQcHistoryViewModel by viewModels()

    @Composable
    override fun RootContent() {
        SttQcHistoryScreen()
    }

    override fun processEffect(effect: SttQcHistoryEffect) {
    }
}
