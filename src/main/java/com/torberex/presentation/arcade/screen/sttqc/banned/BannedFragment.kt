/*
 * Hosts the banned screen and shows BannedScreen as its content, with BannedViewModel taking its
 * arguments from the saved state rather than from the fragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import com.torberex.presentation.common_compose.ComposableMviFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableMviFragment::class)
class BannedFragment : Hilt_BannedFragment<BannedIntent, BannedState, BannedEffect>() {

    override val viewModel: BannedViewModel by viewModels()

    @Composable
    override fun RootContent() {
        BannedScreen()
    }

    /**
     * Left empty, so any BannedEffect that arrives causes no action.
     */
    override fun processEffect(effect: BannedEffect) {

    }

}
