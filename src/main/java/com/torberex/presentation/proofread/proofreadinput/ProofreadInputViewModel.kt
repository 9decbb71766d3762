/*
 * Keeps the proofread input screen's state and turns each user intent into either a state update
 * or a one-off effect. Typing updates the text and clearing empties it. Refresh and language
 * change both reload the most recent proofread language into state. A request click validates the
 * current text and language, then picks a toast, a navigation, or nothing, based on the check
 * result.
 */
package com.torberex.presentation.proofread.proofreadinput

import dagger.hilt.android.lifecycle.HiltViewModel
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.usecase.lite.GetRecentProofreadLanguageUseCase
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase
import com.torberex.presentation.common.langset.LangSet
import javax.inject.Inject

@HiltViewModel
class ProofreadInputViewModel @Inject constructor(
    private val getRecentProofreadLanguageUseCase: GetRecentProofreadLanguageUseCase,
    private val validRequestCheckUseCase: ValidRequestCheckUseCase
) : MVIViewModel<
        ProofreadInputIntent,
        ProofreadInputState,
        ProofreadInputEffect>() {

    /**
     * The screen starts from the state class's default values until an intent replaces them.
     */
    override fun createInitialState(): ProofreadInputState =
        ProofreadInputState()

    override suspend fun processIntent(intent: ProofreadInputIntent) {
        when (intent) {
            is ProofreadInputIntent.InputChanged -> {
                setState { copy(input = intent.input) }
            }
            is ProofreadInputIntent.InputClearClicked -> {
                setState { copy(input = "") }
            }
            is ProofreadInputIntent.RequestClicked -> {
                requestProofread()
            }
            is ProofreadInputIntent.Refresh -> {
                refresh()
            }
            is ProofreadInputIntent.LanguageChanged -> {
                changeLanguage()
            }
        }
    }

    private suspend fun refresh() {
        changeLanguage()
    }

    private suspend fun changeLanguage() {
        // Any Result that is neither Success nor Failure leaves the current language as it was.
        val result = getRecentProofreadLanguageUseCase(Unit)

        if (result is Result.Success) {
            val data = result.data
            setState { copy(currentLanguage = data) }
        } else if (result is Result.Failure) {
            // The failure is rethrown instead of being shown, so it escapes processIntent to
            // whatever runs the intents.
            throw result.exception
        }
    }

    private suspend fun requestProofread() {
        // The state is read once, so the validated text and language id are the same ones passed
        // to NavigateToRequest, even if state changes while validation runs.
        val currentState = state.value
        validRequestCheckUseCase(
            ValidRequestCheckUseCase.Params.Proofread(
                content = currentState.input,
                fromLanguageId = currentState.currentLanguage.id,
                toLanguageId = Int.MAX_VALUE
            )
        ).onComplete {
            when (it) {
                // These outcomes give the user no feedback and simply end the request.
                ValidRequestCheck.IllegalArgument -> {}
                ValidRequestCheck.HasNotSelectLanguage -> {
                    // The toast text comes from LangSet by key, not from a fixed string.
                    setToastEffect { LangSet["plz_sel_lang"] }
                }
                ValidRequestCheck.NotSignIn -> {
                    setEffect { ProofreadInputEffect.NavigateToLogin }
                }
                ValidRequestCheck.HasChineseLanguagePair -> {}
                ValidRequestCheck.HasNotActiveTranslator -> {}
                ValidRequestCheck.HasNotVerify -> {
                    setEffect { ProofreadInputEffect.NavigateAccountInfo }
                }
                // The navigation to the request screen is reached only through this outcome.
                ValidRequestCheck.HasValid -> {
                    setEffect {
                        ProofreadInputEffect.NavigateToRequest(
                            content = currentState.input,
                            langId = currentState.currentLanguage.id
                        )
                    }
                }
            }
        }
    }
}
