/*
 * Builds the expired-card state from the navigation argument. The injected SavedStateHandle is
 * read once in init, and its lottie URL replaces the empty initial state. No intent changes the
 * state afterwards.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired

import androidx.lifecycle.SavedStateHandle
import com.torberex.core.mvi.MVIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ExpiredCardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : MVIViewModel<ExpiredCardIntent, ExpiredCardState, ExpiredCardEffect>() {
    init {
        setState { ExpiredCardState(lottieUrl = getLottieUrl()) }
    }

    override fun createInitialState(): ExpiredCardState = ExpiredCardState()

    override suspend fun processIntent(intent: ExpiredCardIntent) {

    }

    private fun getLottieUrl(): String {
        // A missing or null key yields an empty URL rather than an exception, unlike
        // ExpiredCardFragmentArgs.fromSavedStateHandle.
        return savedStateHandle.get<String>(KEY_LOTTIE_URL) ?: ""
    }

    companion object {
        private const val KEY_LOTTIE_URL = "lottie_url"
    }
}
