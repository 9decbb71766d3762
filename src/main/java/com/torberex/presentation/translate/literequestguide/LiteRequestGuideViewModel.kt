/*
 * Backs the lite request guide screen by turning each intent into state updates or one-shot
 * effects. Setup fetches the source and target languages concurrently and stores them with the
 * request argument. RequestBtnClicked reads that stored state to build validation parameters, so
 * Setup must have run first. The validation result becomes a toast, an alert or a navigation
 * effect. The "do not show" toggle persists the flipped flag before mirroring it in state.
 */
package com.torberex.presentation.translate.literequestguide

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.request.ValidRequestCheck
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.lite.UpdateLiteRequestGuideVisibleUseCase
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase
import com.torberex.presentation.common.ext.displayName
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.LanguageDisplayType
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.LanguageFrom

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Deferred

@HiltViewModel
class LiteRequestGuideViewModel @Inject constructor(
    private val updateLiteRequestGuideVisibleUseCase: UpdateLiteRequestGuideVisibleUseCase,
    private val validRequestCheckUseCase: ValidRequestCheckUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
) : MVIViewModel<LiteRequestGuideIntent, LiteRequestGuideState, LiteRequestGuideEffect>() {

    override fun createInitialState(): LiteRequestGuideState {
        return LiteRequestGuideState()
    }

    override suspend fun processIntent(intent: LiteRequestGuideIntent) {
        when (intent) {
            is LiteRequestGuideIntent.Setup -> setUp(intent.data)
            LiteRequestGuideIntent.DoNotShowAnymoreChecked -> updateGuideVisibility()
            LiteRequestGuideIntent.CloseBtnClicked -> setEffect { LiteRequestGuideEffect.NavigateToBack }
            LiteRequestGuideIntent.RequestBtnClicked -> clickRequest()
            LiteRequestGuideIntent.RequestConfirm -> navigateToRequest()
        }
    }

    /**
     * Both lookups are started before either is awaited, so they run concurrently. A failed lookup
     * throws at await, and then no state is set.
     */
    private suspend fun setUp(data: LiteRequestArgument) {
        val fromLanguageDef = getLanguageByIdAsync(data.fromLangId)
        val toLanguageDef = getLanguageByIdAsync(data.toLangId)

        val from = fromLanguageDef.await().toUiModel()
        val to = toLanguageDef.await()

        // The second LanguageFrom argument is true when the converted source language equals a
        // default-constructed LanguageInfoUiModel.
        setState {
            copy(
                data = data,
                fromLanguage = LanguageFrom(from, from == LanguageInfoUiModel()),
                toLanguage = to,
            )
        }
    }

    /**
     * A Success result yields the entity and a Failure rethrows its exception. The exception only
     * reaches the caller when the Deferred is awaited in setUp.
     */
    private suspend fun getLanguageByIdAsync(langId: Int): Deferred<LanguageInfoEntity> = async {
        getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(langId = langId)).let {
            when (it) {
                is Result.Success -> it.data
                is Result.Failure -> throw it.exception
            }
        }
    }

    /**
     * The negated flag is persisted first, and the state is flipped only after the use case call
     * returns. The stored value and the checkbox state therefore stay aligned.
     */
    private suspend fun updateGuideVisibility() {
        val newVisible = !state.value.isGuideVisibleChecked
        val params = UpdateLiteRequestGuideVisibleUseCase.Params(isVisible = newVisible)
        updateLiteRequestGuideVisibleUseCase(params)

        setState { copy(isGuideVisibleChecked = !isGuideVisibleChecked) }
    }

    private suspend fun clickRequest() {
        val currentState = state.value
        val data = currentState.data
        // Image and Audio arguments carry their own file and recognition fields. Every other
        // argument kind falls through to a Text check that sends only the content and the language
        // ids.
        val params = when (data) {
            is LiteRequestArgument.Image -> {
                ValidRequestCheckUseCase.Params.Image(
                    data.rudId,
                    data.content,
                    data.filePath,
                    fromLanguageId = currentState.fromLanguage.language.id,
                    toLanguageId = currentState.toLanguage.id,
                )
            }

            is LiteRequestArgument.Audio -> {
                ValidRequestCheckUseCase.Params.Audio(
                    filePath = data.filePath,
                    sttText = data.content,
                    sttType = data.sttType,
                    fromLanguageId = currentState.fromLanguage.language.id,
                    toLanguageId = currentState.toLanguage.id,
                )
            }

            else -> {
                ValidRequestCheckUseCase.Params.Text(
                    data.content,
                    fromLanguageId = currentState.fromLanguage.language.id,
                    toLanguageId = currentState.toLanguage.id,
                )
            }
        }
        // Each check result maps to at most one effect. IllegalArgument and HasChineseLanguagePair
        // deliberately produce no feedback.
        validRequestCheckUseCase(params).onComplete {
            when (it) {
                ValidRequestCheck.HasNotSelectLanguage -> {
                    // The toast text is looked up by key in LangSet at the moment it is shown.
                    setToastEffect { LangSet["plz_sel_lang"] }
                }

                ValidRequestCheck.HasNotVerify -> {
                    setEffect { LiteRequestGuideEffect.NavigateAccountInfo }
                }

                ValidRequestCheck.IllegalArgument -> {}
                ValidRequestCheck.HasChineseLanguagePair -> {}
                ValidRequestCheck.HasNotActiveTranslator -> {
                    setEffect {
                        // Both names come from the state snapshot taken before validation. The
                        // source name uses LanguageFrom's own displayName, while the target name
                        // uses the TEXT display type.
                        LiteRequestGuideEffect.ShowEmptyTranslatorAlert(
                            fromLanguageOrigin = currentState.fromLanguage.displayName,
                            toLanguageOrigin = currentState.toLanguage.displayName(LanguageDisplayType.TEXT)
                        )
                    }
                }
                ValidRequestCheck.HasValid -> {
                    // A valid result takes the same path as the RequestConfirm intent.
                    navigateToRequest()
                }

                ValidRequestCheck.NotSignIn -> {
                    setEffect { LiteRequestGuideEffect.NavigateToLogin }
                }
            }
        }
    }

    /**
     * The state is read again when this runs, so the effect carries whatever argument Setup last
     * stored.
     */
    private fun navigateToRequest() {
        val currentState = state.value
        setEffect { LiteRequestGuideEffect.NavigateToRequest(currentState.data) }
    }
}
