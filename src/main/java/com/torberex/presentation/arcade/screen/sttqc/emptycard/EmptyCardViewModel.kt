/*
 * Reads the lottie_url argument from SavedStateHandle and publishes it once as state in init.
 * Intents reach processIntent, which does nothing, and the effect type is Nothing.
 */
package com.torberex.presentation.arcade.screen.sttqc.emptycard

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EmptyCardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<EmptyCardState, EmptyCardIntent, Nothing>() {
    /**
     * Evaluated on each access, this turns a missing or null entry into an empty string, matching
     * the state default.
     */
    private val lottieUrl: String
        get() = savedStateHandle.get<String>(KEY_LOTTIE_URL) ?: ""

    init {
        setState { EmptyCardState(lottieUrl = lottieUrl) }
    }

    override suspend fun processIntent(intent: EmptyCardIntent) {

    }

    override fun createInitialState(): EmptyCardState {
        return EmptyCardState()
    }

    companion object {
        private const val KEY_LOTTIE_URL = "lottie_url"
    }
}
