/*
 * Hilt-injectable ViewModel with no dependencies: it starts in AiPlusGuideState.Loaded and ignores
 * every intent, returning Unit.
 */
package com.torberex.presentation.aiplus.screen.guide

import com.torberex.core.mvi.MVIViewModel
import javax.inject.Inject

class AiPlusGuideViewModel @Inject constructor() : MVIViewModel<AiPlusGuideIntent, AiPlusGuideState, AiPlusGuideEffect>() {

    override fun createInitialState() = AiPlusGuideState.Loaded

    override suspend fun processIntent(intent: AiPlusGuideIntent) = Unit
}
