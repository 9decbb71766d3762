/*
 * Backs the guide screen with a fixed state that never changes and does no work on intents.
 */
package com.torberex.presentation.lite.participation.proofreadguide

import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProofreadGuideViewModel @Inject constructor() :
    MVIViewModel<ProofreadGuideIntent, ProofreadGuideState, ProofreadGuideEffect>() {

    override fun createInitialState(): ProofreadGuideState {
        return ProofreadGuideState
    }

    /**
     * The sealed intent type declares no members, so this has nothing to handle.
     */
    override suspend fun processIntent(intent: ProofreadGuideIntent) = Unit
}
