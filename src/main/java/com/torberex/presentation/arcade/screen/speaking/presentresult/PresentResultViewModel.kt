/*
 * Reads the result figures handed to the speaking presentation result screen from the
 * SavedStateHandle and copies them into the MVI state once, during construction. processIntent is
 * empty, so after init the state never changes and the screen only shows these values. A missing
 * URL becomes an empty string, and a missing number becomes -1.
 */
package com.torberex.presentation.arcade.screen.speaking.presentresult

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PresentResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle
) : MVIViewModel<PresentResultIntent, PresentResultState, PresentResultEffect>() {

    private val lottieUrl = savedStateHandle.get<String>(KEY_LOTTIE_URL) ?: ""
    /**
     * The -1 default tells a missing argument apart from a real zero score, so the UI can check
     * for it.
     */
    private val totalPoint = savedStateHandle.get<Int>(KEY_TOTAL_POINT) ?: -1
    private val expectedPoint = savedStateHandle.get<Int>(KEY_EXPECTED_POINT) ?: -1
    private val bonusExp = savedStateHandle.get<Int>(KEY_BONUS_EXP) ?: -1
    private val bonusPoint = savedStateHandle.get<Int>(KEY_BONUS_POINT) ?: -1

    /**
     * This block runs after the property initializers above because Kotlin runs them in
     * declaration order, so every field is already read from the handle when copy uses it.
     */
    init {
        setState {
            copy(
                lottieUrl = this@PresentResultViewModel.lottieUrl,
                totalPoint = this@PresentResultViewModel.totalPoint,
                expectedPoint = this@PresentResultViewModel.expectedPoint,
                bonusExp = this@PresentResultViewModel.bonusExp,
                bonusPoint = this@PresentResultViewModel.bonusPoint
            )
        }
    }

    override fun createInitialState(): PresentResultState = PresentResultState()

    // This screen only displays the passed-in result; there are no intents to handle.
    override suspend fun processIntent(intent: PresentResultIntent) {
    }

    companion object {
        /**
         * These keys must match the argument names the navigating caller puts into the saved
         * state, or every field falls back to its default.
         */
        private const val KEY_LOTTIE_URL = "lottie_url"
        private const val KEY_TOTAL_POINT = "total_point"
        private const val KEY_EXPECTED_POINT = "expected_point"
        private const val KEY_BONUS_EXP = "bonus_exp"
        private const val KEY_BONUS_POINT = "bonus_point"
    }
}
