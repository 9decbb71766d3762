/*
 * Drives the text translation screen. UI intents arrive through processIntent, where each handler
 * reads a snapshot of the current state and most of them ignore the intent unless that state is
 * Loaded. Changes go back through setState with reducer objects, and one-off UI actions such as
 * navigation, toasts and pickers go out through setEffect. Typed input is passed to language
 * detection, then to the Translator, and then optionally to an AI plus request whose Job is kept
 * so that swaps, tone changes and stops can cancel it. Screen arguments and the selected tone are
 * read from SavedStateHandle, and init starts three coroutines in viewModelScope alongside the
 * intent handlers.
 */
package com.torberex.presentation.translate.text

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Const
import com.torberex.domain.model.translate.Translation
import com.torberex.domain.usecase.language.GetLanguageInfosByIdListUseCase
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityByFlowUseCase
import com.torberex.domain.usecase.translate.AddRecentTranslationHistoryByFlowUseCase
import com.torberex.domain.usecase.translate.CheckValidTextRequestUseCase
import com.torberex.domain.usecase.translate.GetAiPlusResultUseCase
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoUseCase
import com.torberex.domain.usecase.translate.GetAiplusRequestAvailabilityByFlowUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase
import com.torberex.domain.usecase.translate.UpdateTranslateLanguagePairUseCase
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.usecase.util.DetectContentUseCase
import com.torberex.domain.usecase.util.GetDetectedLanguageUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.model.LanguageInfoUiModel
import com.torberex.presentation.common.model.TranslationUiModel
import com.torberex.presentation.common.model.toEntity
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.common.tts.google.NewGoogleTtsPlayer
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.common.vibrator.TorberexVibrator
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.text.TextTranslateIntent.*
import com.torberex.presentation.translate.text.model.TextTranslateInitializeBundle
import com.torberex.presentation.translate.translator.TranslationEntry
import com.torberex.presentation.translate.translator.TranslationSource
import com.torberex.presentation.translate.translator.Translator
import com.torberex.presentation.translate.translator.verify
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TextTranslateViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val clipboard: Clipboard,
    internal val eventBus: EventBus,
    private val ttsPlayer: NewGoogleTtsPlayer,
    internal val translator: Translator,
    internal val torberexVibrator: TorberexVibrator,
    internal val getUserInfoUseCase: GetUserInfoUseCase,
    internal val getTranslateLanguagePairByFlowUseCase: GetTranslateLanguagePairByFlowUseCase,
    private val swapTranslateLanguageByFlowUseCase: SwapTranslateLanguageByFlowUseCase,
    internal val updateRecentTranslateBookmarkUseCase: UpdateRecentTranslateBookmarkUseCase,
    private val addRecentTranslationHistoryByFlowUseCase: AddRecentTranslationHistoryByFlowUseCase,
    private val checkValidTextRequestUseCase: CheckValidTextRequestUseCase,
    private val getLiteRequestGuideVisibilityByFlowUseCase: GetLiteRequestGuideVisibilityByFlowUseCase,
    internal val getAiPlusToneInfoUseCase: GetAiPlusToneInfoUseCase,
    private val detectContentUseCase: DetectContentUseCase,
    internal val getDetectedLanguageUseCase: GetDetectedLanguageUseCase,
    internal val getLanguageInfosByIdListUseCase: GetLanguageInfosByIdListUseCase,
    internal val updateTranslateLanguagePairUseCase: UpdateTranslateLanguagePairUseCase,
    internal val getAiPlusResultUseCase: GetAiPlusResultUseCase,
    private val updateAiplusToneIndexUseCase: UpdateAiplusToneIndexUseCase,
    internal val getAiplusRequestAvailabilityByFlowUseCase: GetAiplusRequestAvailabilityByFlowUseCase
) : MVIViewModel<TextTranslateIntent, TextTranslateState, TextTranslateEffect>() {

    // Holds the running AI plus request so that processAiplus, cancelTranslate and
    // processOnStopTranslating can cancel it. It is null until the first request starts, and it
    // keeps pointing at a finished or cancelled Job afterwards.
    internal var aiplusJob: Job? = null

    // Each of these getters reads SavedStateHandle on every access, so a value written under the
    // same key later is seen immediately. If the key is missing, the getter falls back to an empty
    // string, -1 or the Const defaults.
    internal val content: String get() = savedStateHandle[KEY_CONTENT] ?: ""

    internal val fromLanguageIdArgs: Int get() = savedStateHandle[KEY_FROM_LANGUAGE_ID] ?: -1

    internal val toLanguageIdArgs: Int get() = savedStateHandle[KEY_TO_LANGUAGE_ID] ?: -1

    internal val debounceDuration: Long get() = savedStateHandle[KEY_DEBOUNCE_DURATION] ?: Const.DEFAULT_DEBOUNCE_DURATION

    internal val throttleDuration: Long get() = savedStateHandle[KEY_THROTTLE_DURATION] ?: Const.DEFAULT_THROTTLE_DURATION

    internal val isAiplusAvailable: Boolean get() = savedStateHandle[KEY_IS_AIPLUS_AVAILABLE] ?: false

    // Reads back the tone that processOnSelectTone writes under KEY_AIPLUS_TONE_INDEX. It is -1
    // when no tone has been stored.
    internal val aiplusToneIndex: Int get() = savedStateHandle[KEY_AIPLUS_TONE_INDEX] ?: -1

    // Each emission of the load signal restarts textTranslateFlow, and flatMapLatest cancels the
    // flow started for the previous signal. SharingStarted.Lazily delays the upstream until the
    // first collector arrives and then keeps it running in viewModelScope. Until the first value
    // is produced, collectors see ApiResult.Loading.
    internal val textTranslateResult: StateFlow<ApiResult<TextTranslateInitializeBundle>> = getLoadDataSignal()
        .flatMapLatest { signalState ->
            flow { textTranslateFlow(this, signalState) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ApiResult.Loading
        )

    init {
        // The throttle is configured before any routine is launched, so the first translation
        // already uses the duration taken from the screen arguments.
        translator.initializeThrottleDuration(throttleDuration)
        // The three routines run as sibling children of one coroutine, so they execute
        // concurrently and are all cancelled together with viewModelScope. Each one receives this
        // view model as its argument.
        viewModelScope.launch {
            launch {
                InitResultRoutine(this@TextTranslateViewModel).run()
            }
            launch {
                TranslationResultRoutine(this@TextTranslateViewModel).run()
            }
            launch {
                EventBusCollector(this@TextTranslateViewModel).collect(this)
            }
        }
    }

    // Because the screen starts as Loading, nearly every handler below returns without effect
    // until some routine moves the state to Loaded.
    override fun createInitialState(): TextTranslateState.Loading = TextTranslateState.Loading

    override suspend fun processIntent(intent: TextTranslateIntent) {
        // OnClearInput reuses the input path with an empty string, so it takes the blank branch of
        // processInputChanged: translation is cancelled and the input is cleared.
        when (intent) {
            OnNavigateBack -> processBack()
            is OnClickSwapLanguage -> processSwapLanguage()
            is OnClickLanguage -> processOnClickLanguage(intent.value)
            is OnClickBookmark -> processToggleBookmark()
            is OnClickFullScreen -> processNavigateToTranslateResult()
            is OnClickCopy -> processCopyTranslation(intent.value)
            is OnClickShare -> processShareTranslation()
            is OnClickPasteClipboard -> processPasteClip()
            is OnClickRequest -> processRequest()
            is OnKeyboardVisibilityChanged -> onKeyboardVisibilityChange(intent.value)
            is OnClickRefresh -> onRefresh()
            is OnClickStopTranslating -> processOnStopTranslating()
            RequestConfirm -> navigateToDestination(TranslateDestination.REQUEST)
            is OnClickTtsPlayer -> processStartTts(intent.value)
            is OnStopTtsPlayer -> processStopTts()
            is OnInitializeTtsPlayer -> processInitializeTtsPlayer()
            is OnShutdownTtsPlayer -> processOnShutdownTtsPlayer()
            is InputChanged -> processInputChanged(intent.value)
            is OnClearInput -> processInputChanged("")
            is OnClickSimilarTranslateItem -> processNavigateToSimilarTranslateResult(intent.value)
            is OnClickCopySimilarTranslate -> processCopySimilarTranslate(intent.value)
            is OnClickMoreSimilarTr -> navigateToDestination(TranslateDestination.SIMILAR_TR)
            is OnClickOtherMt -> navigateToDestination(TranslateDestination.OTHER_MT)
            is OnClickRomanize -> processRomanizeClicked(intent.value)
            is OnTTsError -> processOnTtsError(intent.value)
            is OnSelectTone -> processOnSelectTone(intent.value)
            OnClickDone -> processOnClickDone()
        }
    }

    // Cancels any running translation and AI plus request before swapping. The collector receives
    // the pre-swap snapshot along with this view model.
    private fun processSwapLanguage() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        viewModelScope.launch {
            cancelTranslate()
            swapTranslateLanguageByFlowUseCase(
                SwapTranslateLanguageByFlowUseCase.Params(
                    stateValue.fromLanguage.language.id,
                    stateValue.toLanguage.id
                )
            ).asResult().collect(SwapLanguageRequestCollector(this@TextTranslateViewModel, stateValue))
        }
    }

    // Only emits an effect carrying the snapshot and the tapped side. No state is changed here.
    private fun processOnClickLanguage(clickFrom: ClickFrom) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        setEffect(LanguagePickerEffect(stateValue, clickFrom))
    }

    // The vibration runs before the toggle, inside the same coroutine, and the toggle works on the
    // snapshot taken when the intent arrived.
    private fun processToggleBookmark() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        viewModelScope.launch {
            torberexVibrator.success()
            toggleBookmark(stateValue)
        }
    }

    private fun processNavigateToTranslateResult() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        setEffect(TranslateResultEffect(stateValue.trInfo))
    }

    // ClickFrom.From copies the source input. Every other ClickFrom value copies the translated
    // text.
    private fun processCopyTranslation(clickFrom: ClickFrom) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        val text = when (clickFrom) {
            ClickFrom.From -> stateValue.input
            else -> stateValue.trInfo.translation
        }
        clipboard.copyToClipboard(text)
    }

    private fun processShareTranslation() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        setEffect(ShareTranslationEffect(stateValue))
    }

    // Works as a toggle for each side. Tapping the side that is already playing stops the player,
    // and otherwise the text is spoken with that side's language code. In both cases the side's
    // reducer is applied afterwards. ClickFrom values other than From and To do nothing.
    private fun processStartTts(clickFrom: ClickFrom) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        when (clickFrom) {
            ClickFrom.From -> {
                if (stateValue.isFromTtsPlaying) {
                    ttsPlayer.stop()
                } else {
                    val text = stateValue.input
                    val code = stateValue.fromLanguage.language.code
                    ttsPlayer.speak(text, code)
                }
                setState(StartFromTtsReducer(stateValue))
            }
            ClickFrom.To -> {
                if (stateValue.isToTtsPlaying) {
                    ttsPlayer.stop()
                } else {
                    val text = stateValue.trInfo.translation
                    val code = stateValue.toLanguage.code
                    ttsPlayer.speak(text, code)
                }
                setState(StartToTtsReducer(stateValue))
            }
            else -> Unit
        }
    }

    // Stops playback and resets both playing flags through StopTtsReducer. Playback completion and
    // errors also end up here.
    private fun processStopTts() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        ttsPlayer.stop()
        setState(StopTtsReducer(stateValue))
    }

    // The player callbacks are routed back through dispatch, so finishing or failing playback goes
    // through the same intent path as a user tap. For example, when playback finishes,
    // OnStopTtsPlayer leads to processStopTts.
    private fun processInitializeTtsPlayer() {
        ttsPlayer.initialize()
        ttsPlayer.setOnDoneListener {
            dispatch(TextTranslateIntent.OnStopTtsPlayer)
        }
        ttsPlayer.setOnErrorListener {
            dispatch(TextTranslateIntent.OnTTsError(it))
        }
    }

    private fun processOnShutdownTtsPlayer() {
        ttsPlayer.onDestroy()
    }

    // Looks up the first similar translation with a matching id. If none matches, nothing is
    // copied and no feedback is given.
    private fun processCopySimilarTranslate(id: Long) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        val similarTranslation = stateValue.similarTranslations.firstOrNull { it.id == id }
        similarTranslation?.let {
            clipboard.copyToClipboard(it.translation)
        }
    }

    private fun processNavigateToSimilarTranslateResult(id: Long) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        val similarTranslation = stateValue.similarTranslations.firstOrNull { it.id == id }
        similarTranslation?.let {
            setEffect(SimilarResultEffect(it))
        }
    }

    // A clip longer than 400 characters only triggers a toast, and the paste still goes ahead.
    // Inside with, scope.invoke() calls PasteClipCoroutine's invoke with the launched coroutine's
    // scope as the receiver.
    private fun processPasteClip() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        if (stateValue.currentClip.length > 400) {
            setToastEffect(PastePrimaryClipLimitText)
        }
        viewModelScope.launch {
            val scope = this
            with(PasteClipCoroutine(stateValue, this@TextTranslateViewModel)) { scope.invoke() }
        }
    }

    // Hiding the keyboard stores the current translation in the recent history before the
    // visibility flag is updated.
    private fun onKeyboardVisibilityChange(isVisible: Boolean) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        if (isVisible.not()) addRecentTranslationHistory()
        setState { stateValue.copy(isKeyboardVisible = isVisible) }
    }

    private fun processBack() {
        addRecentTranslationHistory()
        setEffect(BackNavEffect)
    }

    // Nothing is stored unless the state is Loaded and verify accepts the entity. That rules out
    // blank content, a blank translation, and either language id equal to Int.MAX_VALUE.
    private fun addRecentTranslationHistory() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        val trEntity = stateValue.trInfo.toEntity()
        if (verify(trEntity).not()) return
        viewModelScope.launch {
            addRecentTranslationHistoryByFlowUseCase(trEntity)
                .asResult()
                .collectLatest(RecentHistorySaveHandler(this@TextTranslateViewModel)::handle)
        }
    }

    // combine emits a Pair only after both flows have produced a value. After that it emits again
    // whenever either flow emits, and each emission goes to ProcessRequestCollector. The validity
    // check receives the current content, both language ids and the user.
    private fun processRequest() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        viewModelScope.launch {
            combine(
                checkValidTextRequestUseCase(
                    CheckValidTextRequestUseCase.Params(
                        stateValue.trInfo.content,
                        stateValue.fromLanguage.language.id,
                        stateValue.toLanguage.id,
                        stateValue.userEntity
                    )
                ),
                getLiteRequestGuideVisibilityByFlowUseCase(Unit)
            ) { validRequestCheck, showLiteRequestGuide ->
                validRequestCheck to showLiteRequestGuide
            }
                .asResult()
                .collect(ProcessRequestCollector(this@TextTranslateViewModel))
        }
    }

    // Input over 400 characters shows a warning but is still processed, and
    // InputTruncateStateUpdate receives the full string.
    private fun processInputChanged(input: String) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        if (input.length > 400) {
            setEffect(TooLongWarningEffect)
        }
        when {
            // Blank or whitespace-only input cancels the running work and resets the screen
            // instead of translating.
            input.isBlank() -> {
                cancelTranslate()
                setState(ClearInputStateUpdate(stateValue))
            }
            else -> {
                viewModelScope.launch {
                    // The state is updated before detection starts, so detection and translate
                    // both read a Loaded state that already holds the new input.
                    setState(InputTruncateStateUpdate(stateValue, input))
                    // Translation starts once language detection has finished
                    detectLanguage(input).apply {
                        // The completion handler launches translate as a child of the outer
                        // coroutine. translate re-reads state.value, so it picks up a language set
                        // by detection. For example, if "hola" is detected as Spanish, the entry
                        // is built with Spanish as the source. The handler also runs if the
                        // detection Job is cancelled, so translate still starts in that case.
                        invokeOnCompletion {
                            launch {
                                translate(input)
                            }
                        }
                        // join keeps the outer coroutine suspended until detection ends. Because
                        // translate is a child, the outer coroutine also completes only after
                        // translate does.
                        join()
                    }
                }
            }
        }
    }

    // Only complete translations with known languages are kept in the history
    private fun verify(item: Translation): Boolean = !(
            item.fromLangId == Int.MAX_VALUE ||
                    item.toLangId == Int.MAX_VALUE ||
                    item.content.isBlank() ||
                    item.translation.isBlank()
            )

    // Returns a Job that completes at once when the state is not Loaded or the source language is
    // not in detecting mode. In that case the caller's completion handler starts translating
    // immediately with the current languages.
    internal fun detectLanguage(input: String) = viewModelScope.launch {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return@launch
        if (stateValue.fromLanguage.isOnDetecting.not()) return@launch
        detectContentUseCase(input).asResult()
            .collectLatest(DetectLanguageCollector(this@TextTranslateViewModel)::handle)
    }

    // A result equal to a default LanguageInfoUiModel is treated as no detection. In that case, or
    // when the detected language equals the target, running work is cancelled. The translation is
    // reset only when nothing was detected. For example, detecting the same language as the target
    // keeps the old trInfo, cancels the work and emits SameLanguageEffect.
    internal fun updateStateWithLanguageDetection(detectedLanguage: LanguageInfoUiModel) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return

        val hasDetectedLanguage = detectedLanguage != LanguageInfoUiModel()
        val isFromLanguageSameToToLanguage = detectedLanguage == stateValue.toLanguage

        if (hasDetectedLanguage.not() || isFromLanguageSameToToLanguage) cancelTranslate()

        val trInfo = if (hasDetectedLanguage.not()) {
            TranslationUiModel()
        } else {
            stateValue.trInfo
        }
        setState(TextTranslateViewModelLanguageDetectedState(detectedLanguage, stateValue, trInfo))
        when {
            hasDetectedLanguage.not() -> setEffect(LanguageNotDetectedEffect)
            isFromLanguageSameToToLanguage -> setEffect(SameLanguageEffect)
            else -> setEffect(NoWarningEffect)
        }
    }

    // Uses MT alone while the source is still in detecting mode and BOTH otherwise. AI plus starts
    // only after translator.translate returns, and only when the snapshot taken at the start has
    // AI plus available.
    internal suspend fun translate(input: String) {
        val stateValue = state.value as? TextTranslateState.Loaded ?: return
        val entry = TranslationEntry(
            input,
            stateValue.fromLanguage.language.id,
            stateValue.toLanguage.id
        )
        // Entries rejected by the TranslationEntry check end here, with no translation and no AI
        // plus request.
        if (entry.verify().not()) return

        val source = when {
            stateValue.fromLanguage.isOnDetecting -> TranslationSource.MT
            else -> TranslationSource.BOTH
        }
        translator.translate(entry, source)
        if (stateValue.isAiplusAvailable) {
            processAiplus()
        }
    }

    // The state is read again here, so the request uses the latest input. Blank input is skipped.
    // The previous request is cancelled before the new Job is stored.
    private fun processAiplus() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        if (stateValue.input.isBlank()) return
        aiplusJob?.cancel()
        aiplusJob = launch {
            AiplusRequestCoroutine(stateValue, this@TextTranslateViewModel)()
        }
    }

    // Stops both the translator and the AI plus request. processOnStopTranslating, by contrast,
    // cancels only the AI plus request.
    internal fun cancelTranslate() {
        translator.cancel()
        aiplusJob?.cancel()
    }

    private fun processRomanizeClicked(clickFrom: ClickFrom) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        setState(RomanizeClickedReducer(stateValue, clickFrom))
    }

    // Playback is stopped and the flags reset first. Then NotInitialized shows a toast,
    // NotSupportedLanguage shows a dedicated effect, and every other error only stops playback.
    private fun processOnTtsError(error: TtsPlayer.Error) {
        processStopTts()
        when (error) {
            TtsPlayer.Error.NotInitialized -> setToastEffect(TtsErrorMessage)
            TtsPlayer.Error.NotSupportedLanguage -> setEffect(ShowNotSupportedLanguageEffect)
            else -> Unit
        }
    }

    // The tone is stored both through the use case and in SavedStateHandle, so aiplusToneIndex
    // returns it afterwards. Running work is then cancelled, and detection and translation are
    // rerun on the input captured in the snapshot. The focus-clearing effect is emitted once
    // detection has joined, which may be before translation has finished.
    private fun processOnSelectTone(index: Int) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        viewModelScope.launch {
            updateAiplusToneIndexUseCase(index)
            savedStateHandle[KEY_AIPLUS_TONE_INDEX] = index
            setState(ToneSelectStateUpdate(stateValue, index))
            cancelTranslate()
            detectLanguage(stateValue.input).apply {
                invokeOnCompletion {
                    launch {
                        translate(stateValue.input)
                    }
                }
                join()
            }
            setEffect(ToneClearFocusEffect)
        }
    }

    // Only the AI plus Job is cancelled. A translation already running in translator continues.
    private fun processOnStopTranslating() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        setState(StopTranslatingUpdate(stateValue))
        aiplusJob?.cancel()
    }

    // Skips the request while the source is still in detecting mode, when the input is blank, when
    // both language ids match, or when this exact input was already sent to AI plus. After
    // DoneStateUpdate, processAiplus reads the updated state.
    private fun processOnClickDone() {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        if (stateValue.fromLanguage.isOnDetecting ||
            stateValue.input.isBlank() ||
            stateValue.fromLanguage.language.id == stateValue.toLanguage.id ||
            stateValue.prevAiplusInput == stateValue.input
        ) return
        viewModelScope.launch {
            setState(DoneStateUpdate(stateValue))
            if (stateValue.isAiplusAvailable) {
                processAiplus()
            }
        }
    }

    // The effect receives this view model together with the snapshot. Nothing is emitted unless
    // the state is Loaded.
    internal fun navigateToDestination(destination: TranslateDestination) {
        val stateValue = state.value
        if (stateValue !is TextTranslateState.Loaded) return
        setEffect(NavigateToDestinationEffect(destination, stateValue, this))
    }

    // These keys are shared between the SavedStateHandle getters above and their writers. In this
    // class only KEY_AIPLUS_TONE_INDEX is written, in processOnSelectTone.
    companion object {
        const val KEY_CONTENT = "content"
        const val KEY_FROM_LANGUAGE_ID = "from_language_id"
        const val KEY_TO_LANGUAGE_ID = "to_language_id"
        const val KEY_DEBOUNCE_DURATION = "debounce_duration"
        const val KEY_THROTTLE_DURATION = "throttle_duration"
        const val KEY_IS_AIPLUS_AVAILABLE = "is_aiplus_available"
        const val KEY_AIPLUS_TONE_INDEX = "selected_tone_index"
    }
}
