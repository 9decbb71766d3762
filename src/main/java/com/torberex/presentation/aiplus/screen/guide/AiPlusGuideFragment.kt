package com.torberex.presentation.aiplus.screen.guide

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AiPlusGuideFragment : Hilt_AiPlusGuideFragment<AiPlusGuideIntent, AiPlusGuideState, AiPlusGuideEffect>() {

    /**
     * Scoped to this fragment, so the view model and its state go away with the fragment.
     */
    override val viewModel: AiPlusGuideViewModel by viewModels()

    @Composable
    override fun RootContent() {
        AiPlusGuideScreen()
    }

    override fun processEffect(effect: AiPlusGuideEffect) {
        // This screen has no effects to handle.
    }
}
