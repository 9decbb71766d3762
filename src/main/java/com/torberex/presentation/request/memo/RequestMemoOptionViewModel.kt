/*
 * Drives a memo-and-options screen that sends a translation or proofreading request built from an
 * argument passed in Setup. Setup looks up both language names and copies the argument and flags
 * into state, and the field and memo intents update state. Sending takes two steps: RequestClicked
 * checks the memo and emits a confirm-dialog effect, then RequestConfirmClicked reads state and
 * calls the matching use case. isLoading is raised before that call and lowered, together with the
 * RequestComplete effect, inside the result's onComplete callback.
 */
package com.torberex.presentation.request.memo

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.request.ProofreadRequestUseCase
import com.torberex.domain.usecase.request.TranslateRequestUseCase
import com.torberex.presentation.common.lite.LiteRequestArgument
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestMemoOptionViewModel @Inject constructor(
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    private val translateRequestUseCase: TranslateRequestUseCase,
    private val proofreadRequestUseCase: ProofreadRequestUseCase,
) : MVIViewModel<RequestMemoOptionIntent, RequestMemoOptionState, RequestMemoOptionEffect>() {

    override fun createInitialState(): RequestMemoOptionState = RequestMemoOptionState()

    override suspend fun processIntent(intent: RequestMemoOptionIntent) {
        when (intent) {
            is RequestMemoOptionIntent.Setup -> setup(intent)
            RequestMemoOptionIntent.RelatedFieldClicked -> {
                // The current related field id goes out with the navigation effect; a chosen item
                // is stored later by the RelatedFieldSelected branch.
                val currentState = state.value
                setEffect {
                    RequestMemoOptionEffect.NavigateRelatedField(currentState.relatedFieldEntity.id)
                }
            }
            is RequestMemoOptionIntent.RelatedFieldSelected -> setState {
                copy(relatedFieldEntity = intent.item)
            }
            is RequestMemoOptionIntent.MemoChanged -> setState {
                copy(memo = intent.memo)
            }
            RequestMemoOptionIntent.RequestClicked -> clickRequest()
            RequestMemoOptionIntent.RequestConfirmClicked -> sendRequest()
        }
    }

    /**
     * Both language lookups finish, one after the other, before state changes; if either fails,
     * its exception leaves setup and the state keeps its previous values.
     */
    private suspend fun setup(intent: RequestMemoOptionIntent.Setup) {
        val fromLangOrigin = getLanguageOrigin(intent.argument.fromLangId)
        val toLangOrigin = getLanguageOrigin(intent.argument.toLangId)
        setState {
            copy(
                argument = intent.argument,
                fromLanguageName = fromLangOrigin,
                toLanguageName = toLangOrigin,
                point = intent.point,
                isFreeRequest = intent.isFreeRequest,
                isOverThanRecommendPointRequest = intent.isOverThanRecommendPointRequest,
                isSecretRequest = intent.isSecretRequest,
            )
        }
    }

    /**
     * Unwraps the Result: it returns the language's origin on success and rethrows the failure's
     * exception, so callers get a plain String or an exception.
     */
    private suspend fun getLanguageOrigin(langId: Int): String {
        val params = GetLanguageByIdUseCase.Params(langId)
        return when (val result = getLanguageByIdUseCase.invoke(params)) {
            is Result.Success -> result.data.origin
            is Result.Failure -> throw result.exception
        }
    }

    private fun clickRequest() {
        // When the memo length is not valid, nothing is emitted and no dialog appears; sending
        // happens only on RequestConfirmClicked, which does not repeat this check.
        if (state.value.validMemoLength) {
            setEffect { RequestMemoOptionEffect.ShowRequestConfirmDialog }
        }
    }

    private suspend fun sendRequest() {
        // Dispatches on the argument stored by Setup; for None, no use case is called and
        // isLoading is left unchanged.
        when (state.value.argument) {
            is LiteRequestArgument.Translation -> sendTranslationRequest()
            is LiteRequestArgument.Proofread -> sendProofreadRequest()
            LiteRequestArgument.None -> Unit
        }
    }

    private suspend fun sendTranslationRequest() {
        val currentState = state.value
        // check throws IllegalStateException unless the argument is a Translation, a case that
        // sendRequest's dispatch already rules out.
        check(currentState.argument is LiteRequestArgument.Translation)

        val argument = currentState.argument as LiteRequestArgument.Translation
        // The argument's subtype picks the Params variant. All three share the language ids,
        // related field id, point, flags and memo from state. Image adds the file path, rudId and
        // coordinates, and Audio sends the argument's content as sttText along with the file path
        // and sttType.
        val params = when (argument) {
            is LiteRequestArgument.Text -> TranslateRequestUseCase.Params.Text(
                content = currentState.argument.content,
                fromLanguageId = currentState.argument.fromLangId,
                toLanguageId = currentState.argument.toLangId,
                relatedFieldId = currentState.relatedFieldEntity.id,
                point = currentState.point,
                isFreeRequest = currentState.isFreeRequest,
                isSecretRequest = currentState.isSecretRequest,
                memo = currentState.memo,
            )
            is LiteRequestArgument.Image -> TranslateRequestUseCase.Params.Image(
                fromLanguageId = currentState.argument.fromLangId,
                toLanguageId = currentState.argument.toLangId,
                relatedFieldId = currentState.relatedFieldEntity.id,
                point = currentState.point,
                isFreeRequest = currentState.isFreeRequest,
                isSecretRequest = currentState.isSecretRequest,
                memo = currentState.memo,
                filePath = argument.filePath,
                rudId = argument.rudId,
                lat = argument.lat,
                lng = argument.lng,
            )
            is LiteRequestArgument.Audio -> TranslateRequestUseCase.Params.Audio(
                fromLanguageId = currentState.argument.fromLangId,
                toLanguageId = currentState.argument.toLangId,
                relatedFieldId = currentState.relatedFieldEntity.id,
                point = currentState.point,
                isFreeRequest = currentState.isFreeRequest,
                isSecretRequest = currentState.isSecretRequest,
                memo = currentState.memo,
                filePath = argument.filePath,
                sttText = currentState.argument.content,
                sttType = argument.sttType,
            )
        }

        // isLoading is raised before the suspending call and lowered only inside onComplete, so it
        // stays true while the use case runs.
        setState { copy(isLoading = true) }
        val result = translateRequestUseCase.invoke(params)

        result.onComplete {
            setEffect { RequestMemoOptionEffect.RequestComplete }
            setState { copy(isLoading = false) }
        }
    }

    private suspend fun sendProofreadRequest() {
        val currentState = state.value
        val params = ProofreadRequestUseCase.Params(
            fromLanguageId = currentState.argument.fromLangId,
            relatedFieldId = currentState.relatedFieldEntity.id.toLong(),
            point = currentState.point,
            content = currentState.argument.content,
            isFreeRequest = currentState.isFreeRequest,
            isSecretRequest = currentState.isSecretRequest,
            memo = currentState.memo,
        )

        // Same loading and completion sequence as the translation path; proofreading sends only
        // the source language id and the argument's content, with no target language.
        setState { copy(isLoading = true) }
        val result = proofreadRequestUseCase.invoke(params)

        result.onComplete {
            setEffect { RequestMemoOptionEffect.RequestComplete }
            setState { copy(isLoading = false) }
        }
    }
}
