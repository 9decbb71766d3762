/*
 * Runs the similar-translation screen, which starts in Loading. A Setup intent resolves the source
 * and target languages, translates the given content and passes everything to
 * SetUpCompleteHandler. A request click acts only once the state is Loaded: the request argument
 * becomes validity-check params, and the check result goes to ClickRequestCheckAction. A confirm
 * intent emits a navigation effect toward the REQUEST destination, built from the current Loaded
 * state.
 */
package com.torberex.presentation.translate.similartr

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityUseCase
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase
import com.torberex.domain.usecase.translate.ValidRequestCheckUseCase
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.translate.model.TranslateDestination
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Deferred

@HiltViewModel
class SimilarTrViewModel @Inject constructor(
    private val torberexTranslationUseCase: TorberexTranslationUseCase,
    internal val getLiteRequestGuideVisibilityUseCase: GetLiteRequestGuideVisibilityUseCase,
    private val validRequestCheckUseCase: ValidRequestCheckUseCase,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase
) : MVIViewModel<SimilarTrIntent, SimilarTrState, SimilarTrEffect>() {

    override fun createInitialState(): SimilarTrState {
        return SimilarTrState.Loading
    }

    override suspend fun processIntent(intent: SimilarTrIntent) {
        when (intent) {
            is SimilarTrIntent.Setup -> setUp(intent.value)
            SimilarTrIntent.RequestBtnClicked -> clickRequest()
            // Confirm goes through the public navigate path with a fixed destination, so it also
            // does nothing unless the state is Loaded.
            SimilarTrIntent.RequestConfirm -> navigateToDestination(
                TranslateDestination.REQUEST
            )
        }
    }

    private suspend fun setUp(data: LiteRequestArgument) {
        // Both language lookups are started before either one is awaited.
        val fromLanguageAsync = getLanguageByIdAsync(data.fromLangId)
        val toLanguageAsync = getLanguageByIdAsync(data.toLangId)
        // The from-language is converted to its UI model, while the to-language stays a
        // LanguageInfoEntity; both are passed on in those forms.
        val fromLanguage = fromLanguageAsync.await().toUiModel()
        val toLanguage = toLanguageAsync.await()

        // The translation uses the argument's raw ids, not the resolved languages, and runs only
        // after both awaits return, since a failed lookup throws first.
        val response = torberexTranslationUseCase(
            TorberexTranslationUseCase.Params(
                content = data.content,
                fromLangId = data.fromLangId,
                toLangId = data.toLangId
            )
        )

        // The translation response, success or failure, goes to onComplete. The handler receives
        // this view model, the original argument and both resolved languages.
        onComplete(result = response, SetUpCompleteHandler(viewModel = this@SimilarTrViewModel, data, fromLanguage, toLanguage))
    }

    private suspend fun getLanguageByIdAsync(langId: Int): Deferred<LanguageInfoEntity> =
        async {
            // A Failure is thrown inside the deferred block, so it surfaces from await in setUp
            // and no translation request is made.
            when (val result = getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(langId))) {
                is Result.Success -> result.data
                is Result.Failure -> throw result.exception
            }
        }

    private suspend fun clickRequest() {
        val currentState = state.value
        // Clicks made before setup loads, or in any other state, are ignored.
        if (currentState !is SimilarTrState.Loaded) return

        // Only Text, Image and Audio arguments get mapped to check params; any other variant
        // returns with no check and no effect.
        val accountSecurityLevelParams = when (val reqData = currentState.data) {
            is LiteRequestArgument.Text -> ValidRequestCheckUseCase.Params.Text(reqData.content, reqData.fromLangId, reqData.toLangId)
            is LiteRequestArgument.Image -> ValidRequestCheckUseCase.Params.Image(reqData.rudId, reqData.content, reqData.filePath, reqData.fromLangId, reqData.toLangId)
            is LiteRequestArgument.Audio -> ValidRequestCheckUseCase.Params.Audio(reqData.filePath, reqData.content, reqData.sttType, reqData.fromLangId, reqData.toLangId)
            else -> return
        }

        // The check result and the currentState captured above, not a fresh read, are handed to
        // ClickRequestCheckAction.
        onCompleteSuspend(
            result = validRequestCheckUseCase(accountSecurityLevelParams)
        ) { ClickRequestCheckAction(this, currentState)(it) }
    }

    /**
     * Reads the state at call time and emits nothing unless it is Loaded. The emitted effect
     * carries both the destination and that state.
     */
    fun navigateToDestination(destination: TranslateDestination) {
        val currentState = state.value
        if (currentState is SimilarTrState.Loaded) {
            setEffect(NavigateDestinationEffect(destination, currentState))
        }
    }
}
