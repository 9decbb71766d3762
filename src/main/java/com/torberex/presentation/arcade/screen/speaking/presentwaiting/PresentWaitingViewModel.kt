/*
 * Builds the screen's state from saved navigation arguments and, when the user asks for the
 * present, fetches it and turns the outcome into one-shot effects. Intents arrive through
 * processIntent, and the single click intent starts collecting the use case's flow in
 * viewModelScope. Every emission first switches the loading effect, then a success becomes a
 * dialog or navigation effect chosen by popup type, and an error becomes a toast.
 */
package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.exception.asBaseExceptionOrNull
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.usecase.arcade.GetSpeakingPresentUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardPopupType
import com.torberex.presentation.arcade.screen.speaking.model.toUiModel
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
internal class PresentWaitingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getSpeakingPresentUseCase: GetSpeakingPresentUseCase
) : MVIViewModel<PresentWaitingIntent, PresentWaitingState, PresentWaitingEffect>() {
    /**
     * A missing or null argument becomes an empty string rather than null.
     */
    private val lottieUrl: String =
        savedStateHandle.get<String?>(KEY_LOTTIE_URL) ?: ""
    /**
     * -1 stands in the state when no expected point was passed.
     */
    private val expectedPoint: Int =
        savedStateHandle.get<Int?>(KEY_EXPECTED_POINT) ?: -1

    init {
        // Replaces the empty state from createInitialState with the saved arguments; the this@
        // qualifier makes both names refer to the view model's properties.
        setState { PresentWaitingState(lottieUrl = this@PresentWaitingViewModel.lottieUrl, expectedPoint = this@PresentWaitingViewModel.expectedPoint)}
    }

    override fun createInitialState(): PresentWaitingState =
        PresentWaitingState()

    override suspend fun processIntent(intent: PresentWaitingIntent) {
        when (intent) {
            PresentWaitingIntent.OnClickGetPresent -> processGetPresent()
        }
    }

    /**
     * Each click starts its own coroutine and its own collection of the use case flow.
     */
    private fun processGetPresent() {
        viewModelScope.launch {
            getSpeakingPresentUseCase(Unit)
                .asResult()
                .onEach { result ->
                    setLoadingEffect { result is ApiResult.Loading }
                }
                .collect { result ->
                    when (result) {
                        is ApiResult.Loading -> Unit
                        is ApiResult.Success -> {
                            val uiModel = result.data.toUiModel()
                            // Popup types other than the three listed produce no effect.
                            when (uiModel.type) {
                                SpeakingCardPopupType.DAILY_BONUS_EXPIRED -> {
                                    setEffect { PresentWaitingEffect.ShowPresentWaitingExpiredDialog }
                                }
                                SpeakingCardPopupType.DAILY_BONUS_RESULT -> {
                                    setEffect {
                                        // Both navigation effects receive the same five values in
                                        // the same order.
                                        PresentWaitingEffect.NavigateToPresentResult(
                                            uiModel.lottieUrl,
                                            uiModel.totalPoints,
                                            uiModel.expectedPoints,
                                            uiModel.bonusExp,
                                            uiModel.bonusPoints
                                        )
                                    }
                                }
                                SpeakingCardPopupType.DAILY_BONUS_RECEIVED -> {
                                    setEffect {
                                        PresentWaitingEffect.NavigateToPresentReceived(
                                            uiModel.lottieUrl,
                                            uiModel.totalPoints,
                                            uiModel.expectedPoints,
                                            uiModel.bonusExp,
                                            uiModel.bonusPoints
                                        )
                                    }
                                }
                                else -> Unit
                            }
                        }
                        is ApiResult.Error -> {
                            setToastEffect {
                                // Falls back to the localized "disconnect_interval" text when the
                                // exception cannot be read as a base exception or its message is
                                // null.
                                result.exception.asBaseExceptionOrNull()?.message ?: LangSet.get("disconnect_interval")
                            }
                        }
                    }
                }
        }
    }

    companion object {
        /**
         * Read once by the property initializers when the view model is created.
         */
        private const val KEY_LOTTIE_URL = "lottie_url"
        private const val KEY_EXPECTED_POINT = "expected_point"
    }
}
