/*
 * Builds the banned screen's state once from the navigation arguments held in its SavedStateHandle
 * and ignores every intent. createInitialState returns the empty defaults, and init then sets a
 * state carrying the stored lottie_url and restricted_hour values.
 */
package com.torberex.presentation.arcade.screen.sttqc.banned

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import javax.inject.Inject

class BannedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<BannedIntent, BannedState, BannedEffect>() {

    init {
        setState {
            BannedState(getLottieUrl(), getRestrictedHour())
        }
    }

    override fun createInitialState(): BannedState {
        return BannedState()
    }

    override suspend fun processIntent(intent: BannedIntent) {

    }

    private fun getLottieUrl(): String {
        // A missing key yields an empty string instead of the exception that
        // BannedFragmentArgs.fromSavedStateHandle would throw.
        return savedStateHandle.get<String>(KEY_LOTTIE_URL).orEmpty()
    }

    private fun getRestrictedHour(): Int {
        // A missing hour falls back to -1, the same value BannedState uses as its default.
        return savedStateHandle.get<Int>(KEY_RESTRICTED_HOUR) ?: -1
    }

    companion object {
        private const val KEY_LOTTIE_URL = "lottie_url"
        private const val KEY_RESTRICTED_HOUR = "restricted_hour"
    }
}
