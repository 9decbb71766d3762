/*
 * The view model takes no injected dependencies. Its initial state is the single
 * SpeakingTimeoutState object, and it performs no work for any incoming intent.
 */
package com.torberex.presentation.arcade.screen.speaking.timeout

import com.torberex.core.mvi.MVIViewModel
import javax.inject.Inject

class SpeakingTimeoutViewModel @Inject constructor(

): MVIViewModel<SpeakingTimeoutIntent, SpeakingTimeoutState, SpeakingTimeoutEffect>() {
    override fun createInitialState(): SpeakingTimeoutState = SpeakingTimeoutState

    override suspend fun processIntent(intent: SpeakingTimeoutIntent) {

    }
}
