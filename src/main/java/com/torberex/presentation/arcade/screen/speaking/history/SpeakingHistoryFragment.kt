/*
 * Hosts the speaking history screen in a Hilt-injected fragment that drives an MVI view model
 * typed by the screen's intent, state and effect types. RootContent draws the screen and pops the
 * back stack when it reports back, while effects trigger no action.
 */
package com.torberex.presentation.arcade.screen.speaking.history

import com.torberex.presentation.common_compose.ComposableMviFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableMviFragment::class)
class SpeakingHistoryFragment : Hilt_SpeakingHistoryFragment<SpeakingHistoryIntent, SpeakingHistoryState, SpeakingHistoryEffect>() {

    override val viewModel by viewModels<SpeakingHistoryViewModel>()

    @Composable
    override fun RootContent() {
        SpeakingHistoryScreen(
            onBack = {
                navPopBack()
            },
        )
    }

    override fun processEffect(effect: SpeakingHistoryEffect) {

    }

}
