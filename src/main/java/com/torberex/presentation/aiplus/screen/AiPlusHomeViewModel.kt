/*
 * Drives a screen that sends the user's text, a document type and a language pair to an AI result
 * service and shows the streamed answer, an optional translation of it, and a detected source
 * language. State starts as Loading and becomes Loaded once setUp applies the fetched info, and
 * most handlers return early until then. Intents arrive through processIntent. Many state changes
 * are delegated to small update and handler objects that receive the current Loaded snapshot.
 * Result streams are collected in jobs named for launchLatest, language detection runs in
 * separately launched coroutines, and finished main results are written to history.
 */
package com.torberex.presentation.aiplus.screen

import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Result
import com.torberex.domain.model.aiplus.AiPlusResultEntity
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.aiplus.GetAiPlusInfoUseCase
import com.torberex.domain.usecase.aiplus.GetAiPlusResultTrUseCase
import com.torberex.domain.usecase.aiplus.GetAiPlusResultUseCase
import com.torberex.domain.usecase.aiplus.InsertAiPlusHistoryUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.domain.usecase.util.DetectLanguageUseCase
import com.torberex.presentation.aiplus.model.toUiModel
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.Clipboard
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Both constructor dependencies marked internal, and the internal methods below, are reachable by
 * the update, collector and handler objects that receive this view model.
 */
@HiltViewModel
class AiPlusHomeViewModel @Inject constructor(
    private val swapTranslateLanguageUseCase: SwapTranslateLanguageUseCase,
    internal val getTranslateLanguagePairUseCase: GetTranslateLanguagePairUseCase,
    private val getAiPlusResultUseCase: GetAiPlusResultUseCase,
    private val getAiPlusResultTrUseCase: GetAiPlusResultTrUseCase,
    private val getAiPlusInfoUseCase: GetAiPlusInfoUseCase,
    internal val clipboard: Clipboard,
    private val insertAiPlusHistoryUseCase: InsertAiPlusHistoryUseCase,
    private val detectLanguageUseCase: DetectLanguageUseCase,
    private val getUserUseCase: GetUserUseCase,
) : MVIViewModel<AiPlusHomeIntent, AiPlusHomeState, AiPlusHomeEffect>() {

    /**
     * The two job names are keys for launchLatest, and reset cancels the main request's job by the
     * same key.
     */
    companion object {
        private const val RequestJobName = "request"
        private const val RequestTrJobName = "requestTr"

        /**
         * Milliseconds, as passed to delay, between a detection trigger and the detection itself.
         */
        private const val AIPLUS_LANGUAGE_DETECT_PERIOD = 500L
    }

    /**
     * The state stays Loading until setUp succeeds, so early intents that require Loaded do
     * nothing.
     */
    override fun createInitialState() = AiPlusHomeState.Loading

    init {
        // SetUp is dispatched at construction, so the info fetch starts before the screen sends
        // any intent.
        dispatch(AiPlusHomeIntent.SetUp)
    }

    override suspend fun processIntent(intent: AiPlusHomeIntent) {
        when (intent) {
            is AiPlusHomeIntent.OnSelectedDocType -> updateDocType(intent.value)
            is AiPlusHomeIntent.OnClickTextCopy -> copyTargetToClipboard(intent.value)
            is AiPlusHomeIntent.OnChangedInputText -> processInputChange(intent.value)
            is AiPlusHomeIntent.Reset -> reset()
            is AiPlusHomeIntent.Refresh -> refresh(input = intent.value)
            is AiPlusHomeIntent.ResetInput -> clearInput(intent.value)

            AiPlusHomeIntent.OnClickRequestAiPlusTr -> requestTr()
            AiPlusHomeIntent.OnChangedLanguage -> refreshLangPair()

            AiPlusHomeIntent.SetUp -> setUp()
            AiPlusHomeIntent.OnSwapLanguage -> swapLangPair()
            AiPlusHomeIntent.OnClickShare -> processShare()
            AiPlusHomeIntent.OnClickPaste -> processPasteClipboard()
            AiPlusHomeIntent.OnClickRequestAiPlus -> request()
            AiPlusHomeIntent.OnClickNewRequest -> processNewRequest()
            // Help needs no Loaded state and only emits the guide effect.
            AiPlusHomeIntent.OnClickHelp -> setEffect(ShowAiPlusGuideEffect)
        }
    }

    private suspend fun setUp() {
        // On failure the exception is rethrown and the state is not moved out of Loading here.
        when (val result = getAiPlusInfoUseCase(Unit)) {
            is Result.Success -> {
                val info = result.data.toUiModel()
                setState(AiPlusSetUpStateUpdate(info, this@AiPlusHomeViewModel))
            }

            is Result.Failure -> throw result.exception
        }
    }

    private suspend fun refresh(input: String) {
        // Intents run side by side, so the screen's first Refresh waits for setup's Loaded state.
        state.first { it is AiPlusHomeState.Loaded }

        // The language pair is refreshed first, which also schedules detection, before input and
        // clipboard are synced.
        refreshLangPair()
        syncInput(input)
        syncClipboard()
    }

    private suspend fun refreshLangPair() {
        val state = state.value as? AiPlusHomeState.Loaded ?: return

        when (val result = getTranslateLanguagePairUseCase(Unit)) {
            is Result.Success -> {
                val languagePair = result.data
                // The copy is made from the snapshot read before the use case call, not from the
                // state at the time of writing.
                setState { state.copy(languagePair = languagePair) }
                // Detection is re-run after the pair changes.
                launchLanguageDetect()
            }

            is Result.Failure -> throw result.exception
        }
    }

    private fun syncInput(input: String) {
        val state = state.value as? AiPlusHomeState.Loaded ?: return
        setState(AiPlusSyncInputStateUpdate(state, input))
    }

    private fun syncClipboard() {
        val state = state.value as? AiPlusHomeState.Loaded ?: return
        setState(AiPlusClipboardStateUpdate(state, this))
    }

    private suspend fun swapLangPair() {
        // While the language is detectable but not yet detected, swapping is refused and only
        // the warning to check the source language is set.
        val state = (state.value as? AiPlusHomeState.Loaded)
        if (
            state?.isDetectableButNotDetected == true
        ) {
            setState(AiPlusSwapLangPairReset(state))
            return
        }

        // The pair to store uses the detected language as its source when one was found. For
        // example, with a detected language X and a pair A→B, X→B is stored before swapping.
        val languagePair = state?.let { loaded ->
            LanguagePair(
                from = if (loaded.isDetected) loaded.detectedLanguage
                else loaded.languagePair.from,
                to = loaded.languagePair.to
            )
        } ?: return
        // The state is read again here, and this second snapshot is what swapLangPairAndDetect
        // receives once the swap completes.
        val loadedState = (this.state.value as? AiPlusHomeState.Loaded) ?: return

        swapTranslateLanguageUseCase(languagePair)
            .onCompleteSuspend {
                swapLangPairAndDetect(loadedState)
            }
    }

    private suspend fun getUserInfo(): UserEntity {
        // The user is fetched with the Always cache policy, and a failure is rethrown to the
        // caller.
        val policy = CachePolicy(CachePolicy.Type.Always)
        return when (val result = getUserUseCase(policy)) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.exception
        }
    }

    private fun reset() {
        val state = state.value as? AiPlusHomeState.Loaded ?: return
        // Cancelling the request job stops late stream entries from filling result again after it
        // is cleared.
        cancelLaunchLatestJob(RequestJobName)

        setState {
            state.copy(
                input = "",
                result = "",
                trResult = "",
                hasRequested = false,
                primaryClip = clipboard.getPrimaryClip()
            )
        }
    }

    private suspend fun processPasteClipboard() {
        if (state.value !is AiPlusHomeState.Loaded) return
        pasteClipboard()
        // The system clipboard is cleared after pasting, and detection then runs on the pasted
        // input.
        clipboard.clearPrimaryClip()
        launchLanguageDetect()
    }

    private fun pasteClipboard() {
        val state = (state.value as? AiPlusHomeState.Loaded) ?: return
        setState(PasteClipboardUpdate(state))
    }

    // Waits briefly before detecting so that detection follows the latest input
    internal suspend fun launchLanguageDetect() = launch {
        // The coroutine reads state only after this delay, so the input detected is whatever it is
        // then. Each call launches its own coroutine, and overlapping runs are skipped by the
        // isOnDetecting check below.
        delay(AIPLUS_LANGUAGE_DETECT_PERIOD)
        detectLanguage()
    }

    private suspend fun detectLanguage() {
        val state = state.value as? AiPlusHomeState.Loaded ?: return

        // Empty or undetectable input resets the detected language to the default and clears the
        // detecting flag instead of calling the detector.
        if (state.input.isEmpty() || !state.isDetectable) {
            setState { state.copy(detectedLanguage = DEFAULT_TRANSLATION_FROM_LANGUAGE, isOnDetecting = false) }
            return
        }

        // A detection already in progress makes this run a no-op.
        if (state.isOnDetecting) return

        setState(DetectLanguageMarkUpdate(state))

        // take returns the whole input when it is shorter than the limit, otherwise only its first
        // LANGUAGE_DETECT_MAX_LENGTH characters.
        val sampleText = state.input.take(Const.LANGUAGE_DETECT_MAX_LENGTH)
        detectLanguageUseCase(sampleText).onCompleteSuspend { language ->
            DetectLanguageResultHandler(state, this@AiPlusHomeViewModel)(language)
        }
    }

    private fun updateDocType(docType: String) {
        val state = (state.value as? AiPlusHomeState.Loaded) ?: return

        setState(AiPlusDocTypeStateUpdate(state, docType))
    }

    private suspend fun request() {
        (state.value as? AiPlusHomeState.Loaded)?.let {
            // hasRequested is set before the request is sent, so repeated taps get
            // the new-request dialog instead of a second request.
            if (it.hasRequested) {
                setEffect(ShowRequestNewDialogEffect)
                return
            }

            // The it snapshot predates this write, so the copy carries every other field as they
            // were when request began.
            setState { it.copy(hasRequested = true) }
        }

        // The state is re-read so the params include hasRequested=true and any other change made
        // in between.
        val loadedState = (state.value as? AiPlusHomeState.Loaded) ?: return
        val params = GetAiPlusResultUseCase.Params(
            srcLangId = if (loadedState.isDetected) loadedState.detectedLanguage.id else loadedState.languagePair.from.id,
            dstLangId = loadedState.languagePair.to.id,
            input = loadedState.input,
            category = loadedState.selectedDocType
        )
        setState(RequestStartUpdate(loadedState))

        getAiPlusResultUseCase(params).onCompleteSuspend(
            onSuccess = { stream -> RequestResultCollector(this@AiPlusHomeViewModel)(stream) },
            onError = { AiPlusResultErrorHandler(this@AiPlusHomeViewModel, loadedState).handle(it) }
        )
    }

    internal suspend fun setAiPlusResult(stream: Flow<AiPlusResultEntity>) {
        // This snapshot is only a fallback, used if the state is no longer Loaded when an entry
        // arrives.
        val nullableState = state.value as? AiPlusHomeState.Loaded ?: return

        launchLatest(RequestJobName) {
            stream.collect { entity ->
                if (entity.isLimited) {
                    // return@collect leaves only this entry's lambda, so later entries from the
                    // stream are still collected.
                    processRequestLimit()
                    return@collect
                }
                // Each entry is copied onto the current state, so input or flags changed during
                // streaming are kept, and result is replaced, not appended.
                setState {
                    (state.value as? AiPlusHomeState.Loaded)
                        ?.copy(reqId = entity.reqId, result = entity.result, isLoading = false)
                        ?: nullableState
                }
            }
            // History is written only after the stream finishes, from the state's result at that
            // moment.
            updateAiPlusHistoryList()
        }
    }

    internal suspend fun processRequestLimit() {
        val state = state.value as? AiPlusHomeState.Loaded ?: return

        // hasRequested is cleared so the user can try again without the new-request dialog.
        setState { state.copy(hasRequested = false, isLoading = false) }

        // A MeEntity user gets the limit alert, and any other user entity leads to login.
        when (getUserInfo()) {
            is UserEntity.MeEntity -> {
                setEffect(ShowRequestLimitAlertEffect)
            }

            else -> {
                setEffect { AiPlusHomeEffect.NavigateToLogin }
            }
        }
    }

    internal suspend fun updateAiPlusHistoryList() {
        val state = (state.value as? AiPlusHomeState.Loaded) ?: return
        insertAiPlusHistoryUseCase(
            InsertAiPlusHistoryUseCase.Params(
                content = state.input,
                result = state.result,
                languagePair = if (state.isDetected) {
                    LanguagePair(state.detectedLanguage, state.languagePair.to)
                } else {
                    state.languagePair
                },
                docType = state.selectedDocType ?: ""
            )
        )
    }

    private suspend fun processNewRequest() {
        val state = (state.value as? AiPlusHomeState.Loaded) ?: return
        // Clearing hasRequested first lets request pass its repeat check instead of showing the
        // dialog again.
        setState { state.copy(hasRequested = false) }
        request()
    }

    private suspend fun requestTr() {
        (state.value as? AiPlusHomeState.Loaded)?.let {
            // return@let leaves only the let block, so the request below still runs when a
            // translation exists, and only isTrLoading stays unchanged.
            if (it.trResult.length > 0) return@let
            setState { it.copy(isTrLoading = true) }
        }

        val loadedState = (state.value as? AiPlusHomeState.Loaded) ?: return

        val params = GetAiPlusResultTrUseCase.Params(
            reqId = loadedState.reqId,
            dstLangId = loadedState.languagePair.to.id
        )

        getAiPlusResultTrUseCase(params).onCompleteSuspend { stream ->
            RequestTrResultCollector(this@AiPlusHomeViewModel)(stream)
        }
    }

    internal suspend fun setAiPlusTrResult(stream: Flow<AiPlusResultEntity>) {
        if (state.value !is AiPlusHomeState.Loaded) return

        // The translation stream runs under its own job name, separate from the main request job
        // that reset cancels.
        launchLatest(RequestTrJobName) {
            stream.collect { entity ->
                setState {
                    (state.value as? AiPlusHomeState.Loaded)
                        ?.copy(trResult = entity.result, isTrLoading = false)
                        ?: state.value
                }
            }
        }
    }

    private fun processShare() {
        if (state.value !is AiPlusHomeState.Loaded) return
        // The share text is two localized strings joined by a newline.
        val text = "${LangSet["flt_float_share_txt"]}\n${LangSet["flt_float_share_url"]}"
        setEffect { AiPlusHomeEffect.Share(text) }
    }

    private fun copyTargetToClipboard(target: String) {
        val state = (state.value as? AiPlusHomeState.Loaded) ?: return
        // The text is copied to the system clipboard before the state records the copy.
        clipboard.copyToClipboard(target)

        setState(CopyTargetUpdate(state, target))
    }

    private suspend fun processInputChange(input: String) {
        val state = state.value as? AiPlusHomeState.Loaded ?: return
        if (input.isEmpty()) {
            // Empty input goes through clearInput so it gets the same handling as an explicit
            // clear.
            clearInput(input)
        } else {
            setState { state.copy(input = input) }
        }

        // Detection is scheduled in both cases, and for empty input it resets the detected
        // language.
        launchLanguageDetect()
    }

    private fun clearInput(input: String) {
        val state = state.value as? AiPlusHomeState.Loaded ?: return
        setState(ClearInputUpdate(state, input))
    }
}
