/*
 * Hosts the intro screen as a Hilt-injected Compose fragment that hands its view model to the MVI
 * base class and renders IntroScreen as its root content.
 */
package com.torberex.presentation.arcade.screen.sttqc.intro

import com.torberex.presentation.common_compose.ComposableMviFragment
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableMviFragment::class)
class IntroFragment : Hilt_IntroFragment<IntroIntent, IntroState, IntroEffect>() {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment's removal.
     */
    override val viewModel: IntroViewModel by viewModels()

    @Composable
    override fun RootContent() {
        IntroScreen()
    }

    override fun processEffect(effect: IntroEffect) {

    }
}
