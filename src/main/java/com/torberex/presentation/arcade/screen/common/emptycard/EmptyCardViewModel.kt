/*
 * Reads lottie_url from saved state once at construction and publishes it as the screen state,
 * while processIntent does nothing.
 */
package com.torberex.presentation.arcade.screen.common.emptycard

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import javax.inject.Inject

@HiltViewModel
class EmptyCardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : MVIViewModel<EmptyCardIntent, EmptyCardState, EmptyCardEffect>() {

    companion object {
        private const val KEY_LOTTIE_URL = "lottie_url"
    }

    /**
     * A missing or null value falls back to an empty string here, whereas EmptyCardFragmentArgs
     * throws instead.
     */
    private val lottieUrl: String = savedStateHandle.get<String>(KEY_LOTTIE_URL) ?: ""

    /**
     * This block is declared after lottieUrl, so that property is already set when the block runs.
     */
    init {
        setState { EmptyCardState(lottieUrl) }
    }

    override fun createInitialState(): EmptyCardState = EmptyCardState()

    override suspend fun processIntent(intent: EmptyCardIntent) {
        // 별도의 인텐트 처리 없음
    }
}
