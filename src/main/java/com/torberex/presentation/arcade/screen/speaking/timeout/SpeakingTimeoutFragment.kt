/*
 * Hosts the speaking-timeout screen in a fragment that gets its view model through Hilt and
 * renders Compose content whose back action pops the navigation stack.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseMVIFragment::class)
class SpeakingTimeoutFragment :
    Hilt_SpeakingTimeoutFragment<SpeakingTimeoutIntent, SpeakingTimeoutState, SpeakingTimeoutEffect>() {

    override val viewModel: SpeakingTimeoutViewModel by viewModels()

    @Composable
    override fun RootContent() {
        SpeakingTimeoutScreen(
            onBackClick = { navPopBack() }
        )
    }

    /**
     * The body is empty, so every effect from the view model is ignored.
     */
    override fun processEffect(effect: SpeakingTimeoutEffect) {
    }

}
