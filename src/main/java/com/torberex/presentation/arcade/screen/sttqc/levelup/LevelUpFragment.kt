/*
 * Hosts the level-up screen as a Hilt-injected fragment that takes its LevelUpViewModel through
 * viewModels(), draws LevelUpScreen as its Compose root and receives view-model effects in
 * processEffect.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(TorberexMviComposeFragment::class)
class LevelUpFragment : Hilt_LevelUpFragment<LevelUpIntent, LevelUpState, LevelUpEffect>() {

    override val viewModel: LevelUpViewModel by viewModels()

    @Composable
    override fun RootContent() {
        LevelUpScreen()
    }

    override fun processEffect(effect: LevelUpEffect) {
        when (effect) {
            else -> {}
        }
    }
}
