/*
 * Backs the screen that shows the result of an audio recording's transcription and translation,
 * driven by intents from the UI. It reads navigation arguments from the SavedStateHandle and
 * builds one result flow from the language pair, system language, tone info and user info, which
 * three collectors started in init turn into screen state. Each intent in processIntent goes to a
 * handler that reads the current Success state and emits a state reducer or a one-shot effect,
 * many of them helper objects that receive this ViewModel. Machine translation runs through the
 * shared Translator, and AI-plus work runs in aiplusJob, with its running flag and chosen tone
 * kept in the SavedStateHandle. Handlers that start new translation work call cancelTranslate
 * first, so output for old input or an old language direction is not delivered over the new
 * request.
 */
package com.torberex.presentation.translate.audio.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Const
import com.torberex.domain.ext.getOrThrow
import com.torberex.domain.model.user.UserEntity
import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase
import com.torberex.domain.usecase.lite.GetLiteRequestGuideVisibilityByFlowUseCase
import com.torberex.domain.usecase.translate.CheckAudioDeleteDialogVisibleUseCase
import com.torberex.domain.usecase.translate.CheckModifyOriginDialogVisibleUseCase
import com.torberex.domain.usecase.translate.CheckValidAudioRequestUseCase
import com.torberex.domain.usecase.translate.GetAiPlusResultUseCase
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoUseCase
import com.torberex.domain.usecase.translate.GetAiplusRequestAvailabilityByFlowUseCase
import com.torberex.domain.usecase.translate.GetTranscribeResultUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase
import com.torberex.domain.usecase.translate.UpdateAudioDeleteDialogVisibleUseCase
import com.torberex.domain.usecase.translate.UpdateModifyOriginDialogVisibilityUseCase
import com.torberex.domain.usecase.translate.UpdateRecentTranslateBookmarkUseCase
import com.torberex.domain.repository.CachePolicy
import com.torberex.domain.usecase.user.GetUserInfoUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.domain.util.data
import com.torberex.domain.util.succeeded
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.model.AudioTrWarningPurpose
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.common.vibrator.TorberexVibrator
import com.torberex.presentation.translate.model.AudioTranslationResultInitializeBundle
import com.torberex.presentation.translate.model.RecordingState
import com.torberex.presentation.translate.model.TranslateDestination
import com.torberex.presentation.translate.translator.TranslationEntry
import com.torberex.presentation.translate.translator.TranslationSource
import com.torberex.presentation.translate.translator.Translator
import com.torberex.presentation.translate.translator.verify
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Most dependencies are internal rather than private so the collector, effect and reducer helpers
 * that receive this ViewModel can call the use cases directly.
 */
@HiltViewModel
class AudioTranslationResultViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    internal val eventBus: EventBus,
    internal val torberexVibrator: TorberexVibrator,
    internal val translator: Translator,
    internal val getSystemLanguageIdAtFlowUseCase: GetSystemLanguageIdAtFlowUseCase,
    internal val getTranslateLanguagePairByFlowUseCase: GetTranslateLanguagePairByFlowUseCase,
    private val swapTranslateLanguageByFlowUseCase: SwapTranslateLanguageByFlowUseCase,
    internal val checkAudioDeleteDialogVisibleUseCase: CheckAudioDeleteDialogVisibleUseCase,
    internal val checkModifyOriginDialogVisibleUseCase: CheckModifyOriginDialogVisibleUseCase,
    private val updateAudioDeleteDialogVisibleUseCase: UpdateAudioDeleteDialogVisibleUseCase,
    private val updateModifyOriginDialogVisibilityUseCase: UpdateModifyOriginDialogVisibilityUseCase,
    private val getLiteRequestGuideVisibilityByFlowUseCase: GetLiteRequestGuideVisibilityByFlowUseCase,
    private val checkValidAudioRequestUseCase: CheckValidAudioRequestUseCase,
    internal val updateRecentTranslateBookmarkUseCase: UpdateRecentTranslateBookmarkUseCase,
    private val getTranscribeResultUseCase: GetTranscribeResultUseCase,
    internal val getUserInfoUseCase: GetUserInfoUseCase,
    private val clipboard: Clipboard,
    internal val getAiPlusToneInfoUseCase: GetAiPlusToneInfoUseCase,
    private val updateAiplusToneIndexUseCase: UpdateAiplusToneIndexUseCase,
    internal val getAiPlusResultUseCase: GetAiPlusResultUseCase,
    internal val getAiplusRequestAvailabilityByFlowUseCase: GetAiplusRequestAvailabilityByFlowUseCase,
) : MVIViewModel<AudioTranslationResultIntent, AudioTranslationResultState, AudioTranslationResultEffect>() {

    // Holds the AI-plus coroutine that processAiplus started most recently. processAiplus cancels
    // the previous job before assigning a new one, so only the latest job is referenced here.
    // cancelTranslate and processStopTranslating cancel it without clearing the reference.
    internal var aiplusJob: Job? = null

    // region  Argument
    internal val sttResult: String = savedStateHandle.get<String>(KEY_STT_RESULT) ?: ""
    // Falls back to an empty path when the argument is absent. requestSTT still checks the file
    // itself before using it.
    internal val recordingFilePath: String = savedStateHandle.get<String>(KEY_RECORDING_FILE_PATH) ?: ""
    // A missing duration becomes 0F.
    internal val duration: Float = savedStateHandle.get<Float>(KEY_DURATION) ?: 0F
    // Without a passed value, the shared default from Const is used.
    internal val debounceDuration: Long = savedStateHandle.get<Long>(
        KEY_DEBOUNCE_DURATION,
    ) ?: Const.DEFAULT_DEBOUNCE_DURATION
    // Read once at construction and handed to the translator in init. A later change to this key
    // has no effect on a running instance.
    internal val throttleDuration: Long = savedStateHandle.get<Long>(
        KEY_THROTTLE_DURATION,
    ) ?: Const.DEFAULT_THROTTLE_DURATION
    // A missing flag means AI-plus is treated as unavailable for this screen instance.
    internal val isAiplusAvailable: Boolean = savedStateHandle.get<Boolean>(KEY_IS_AIPLUS_AVAILABLE) ?: false
    // endregion

    val isAiplusTranslating: StateFlow<Boolean> = savedStateHandle.getStateFlow(KEY_IS_AIPLUS_TRANSLATING, false)

    // Each time the load signal emits, flatMapLatest cancels the previous combine and subscribes
    // to all four sources again. A refresh therefore re-reads them instead of stacking collectors.
    // With SharingStarted.Lazily the upstream starts on the first subscriber and then stays active
    // for viewModelScope's lifetime. Until the first combined value arrives, subscribers see
    // ApiResult.Loading.
    internal val audioTranslationResult: StateFlow<ApiResult<AudioTranslationResultInitializeBundle>> =
        getLoadDataSignal()
            .flatMapLatest {
                // combine emits only after all four flows have produced at least one value, and
                // after that on every change of any one of them. The user info request uses
                // CachePolicy.Type.Always.
                combine(
                    getTranslateLanguagePairByFlowUseCase(Unit),
                    getSystemLanguageIdAtFlowUseCase(Unit),
                    getAiPlusToneInfoUseCase(Unit),
                    getUserInfoUseCase(CachePolicy(CachePolicy.Type.Always)),
                    ::combineInitializeBundle
                ).asResult()
            }
            .stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    init {
        // Must run before any translation is triggered, so the translator uses this screen's
        // throttle window from the first request.
        translator.initializeThrottleDuration(throttleDuration)

        // Each collector gets its own child coroutine. Collecting a long-lived flow suspends until
        // the flow ends, so running them one after another would stall the second and third.
        viewModelScope.launch {
            launch {
                collectAudioTranslationResult()
            }

            launch {
                collectEvents()
            }

            launch {
                collectTranslationResult()
            }
        }
    }

    // Gives each handler the state typed as AudioTranslationResultState.Success through withState.
    // The handlers then read fields such as languagePair, input and recordState without casting.
    private inline fun doOnSuccess(block: (AudioTranslationResultState.Success) -> Unit) =
        withState<AudioTranslationResultState.Success> { block(it) }

    // Returns -1 when no tone has been chosen and saved by processOnSelectTone.
    internal fun getAiplusToneIndex(): Int {
        return savedStateHandle.get<Int>(KEY_AIPLUS_TONE_INDEX) ?: -1
    }

    // Every new instance starts in Loading until the combined result flow produces data.
    override fun createInitialState(): AudioTranslationResultState.Loading {
        return AudioTranslationResultState.Loading
    }

    // Routes each intent to exactly one handler. OnFinishPlaying reuses the position handler with
    // 0F, so playback that finishes resets the position to the start. OnClickRequest only runs the
    // validity checks, and OnClickRequestConfirm navigates to the request destination.
    override suspend fun processIntent(intent: AudioTranslationResultIntent) {
        when (intent) {
            is AudioTranslationResultIntent.OnClickSwapLanguage -> processSwapLanguage()
            is AudioTranslationResultIntent.OnClearOriginText -> processClearOriginText(intent.isKeyboardVisible)
            is AudioTranslationResultIntent.OnClickResetRecord -> processResetRecord()
            is AudioTranslationResultIntent.OnClickRecordAgain -> processRecordAgain()
            is AudioTranslationResultIntent.OnClickOtherMt -> navigateToDestination(TranslateDestination.OTHER_MT)
            is AudioTranslationResultIntent.OnClickMoreSimilarTr -> navigateToDestination(TranslateDestination.SIMILAR_TR)
            is AudioTranslationResultIntent.OnClickRequest -> processRequest()
            is AudioTranslationResultIntent.OnClickRequestConfirm -> navigateToDestination(TranslateDestination.REQUEST)
            is AudioTranslationResultIntent.OnClickCopyTrTextToClipboard -> processCopyTrTextToClipboard()
            is AudioTranslationResultIntent.OnClickBookmark -> processToggleBookmark()
            is AudioTranslationResultIntent.OnClickTrResultFullScreen -> processNavigateToTrResultFullScreen()
            is AudioTranslationResultIntent.OnClickShare -> processShareTranslation()
            is AudioTranslationResultIntent.OnClickRomanize -> processOnClickRomanize(intent.clickFrom)
            is AudioTranslationResultIntent.OnClickRefresh -> onRefresh()
            is AudioTranslationResultIntent.OnClickLanguage -> processOnClickLanguage(intent.clickFrom)
            is AudioTranslationResultIntent.OnInputChanged -> processInputChange(intent.input)
            is AudioTranslationResultIntent.OnChangeKeyboardVisibility -> processChangeKeyboardVisibility(intent.isVisible)
            is AudioTranslationResultIntent.OnSelectTone -> processOnSelectTone(intent.index)
            is AudioTranslationResultIntent.OnClickAudioTrWarningConfirm -> processConfirmAudioTrWarning(intent.purpose)
            is AudioTranslationResultIntent.OnChangeDeleteWarningDialogNotAgain -> processChangeDeleteWarningDialogNotAgain(
                intent.isChecked,
            )

            is AudioTranslationResultIntent.OnChangeModifyWarningDialogNotAgain -> processChangeModifyWarningDialogNotAgain(
                intent.isChecked,
            )

            is AudioTranslationResultIntent.OnClickSimilarTranslateItem -> processNavigateToSimilarTranslateResult(intent.itemId)
            is AudioTranslationResultIntent.OnClickCopySimilarTranslate -> processCopySimilarTranslate(intent.itemId)
            is AudioTranslationResultIntent.OnClickStopTranslating -> processStopTranslating()
            is AudioTranslationResultIntent.OnChangeCurrentPosition -> processChangeCurrentPosition(intent.currentPosition)
            is AudioTranslationResultIntent.OnFinishPlaying -> processChangeCurrentPosition(0F)
            is AudioTranslationResultIntent.OnClickDone -> processOnClickDone()
        }
    }

    // Uses the pair from the state at click time. The swap parameters therefore describe the
    // direction the user saw.
    private fun processSwapLanguage() = doOnSuccess { uiState ->
        viewModelScope.launch {
            // Stops the machine and AI-plus translations first. Results computed for the old
            // direction would otherwise arrive after the swap.
            cancelTranslate()
            // SwapLanguageCollector handles every emission of the wrapped result, including the
            // loading and failure wrappers from asResult.
            swapTranslateLanguageByFlowUseCase(
                SwapTranslateLanguageByFlowUseCase.Params(
                    fromLanguageId = uiState.languagePair.from.id,
                    toLanguageId = uiState.languagePair.to.id
                )
            ).asResult().collect(SwapLanguageCollector(this@AudioTranslationResultViewModel))
        }
    }

    internal fun processResetRecord() = doOnSuccess { uiState ->
        viewModelScope.launch {
            // The reset itself is described by the effect built from this ViewModel and the
            // current state. The warning dialog flow also calls this when the user confirms
            // without ticking "not again".
            setEffect(ProcessResetRecordEffect(this@AudioTranslationResultViewModel, uiState))
        }
    }

    private fun processRecordAgain() = doOnSuccess { uiState ->
        viewModelScope.launch {
            // The async is awaited on the next line, so the check runs in sequence, exactly like a
            // direct suspending call.
            val checkAudioDeleteDialogVisibleAsync = async { checkAudioDeleteDialogVisibleUseCase(Unit) }
            val result = checkAudioDeleteDialogVisibleAsync.await()
            // If the check fails or returns null data, no effect is emitted and the tap has no
            // visible result.
            if (result.succeeded) {
                result.data?.let { shouldShowDialog ->
                    if (shouldShowDialog) {
                        setEffect(RecordAgainWarningEffect)
                    } else {
                        setEffect(RecordAgainNavigateEffect(this@AudioTranslationResultViewModel, uiState))
                    }
                }
            }
        }
    }

    private fun processRequest() = doOnSuccess { uiState ->
        viewModelScope.launch {
            // Pairs the request validity check with the lite guide visibility. The collector gets
            // a new pair whenever either flow emits, not only once.
            checkValidAudioRequestUseCase(
                CheckValidAudioRequestUseCase.Param(
                    filePath = uiState.recordingFilePath,
                    sttText = uiState.sttResult,
                    fromLanguageId = uiState.languagePair.from.id,
                    toLanguageId = uiState.languagePair.to.id,
                    user = uiState.userEntity
                )
            ).combine(
                getLiteRequestGuideVisibilityByFlowUseCase(Unit)
            ) { validCheck, isValidLiteGuideVisible ->
                validCheck to isValidLiteGuideVisible
            }.asResult().collect(ProcessRequestCollector(this@AudioTranslationResultViewModel, uiState))
        }
    }

    internal fun navigateToDestination(destination: TranslateDestination) = doOnSuccess { uiState ->
        setEffect(navigateToDestinationEffect(destination, uiState, this))
    }

    private fun processOnClickLanguage(
        type: ClickFrom
    ) = doOnSuccess { uiState ->
        setEffect(ClickLanguageEffect(uiState, type))
    }

    internal fun translateRecording() = doOnSuccess { uiState ->
        viewModelScope.launch {
            // TranslateRecordingCollector receives every emission of the language pair flow,
            // together with the state captured when this was called.
            getTranslateLanguagePairByFlowUseCase(Unit).asResult().collect(TranslateRecordingCollector(this@AudioTranslationResultViewModel, uiState))
        }
    }

    internal fun requestSTT(file: File) {
        // Returns without starting anything when the recording is missing or unreadable, so no STT
        // request and no loading emission happen.
        if (!file.canRead() || !file.exists()) return

        viewModelScope.launch {
            // The state is read inside the coroutine, so the language and duration are taken when
            // the request actually starts.
            doOnSuccess { uiState ->
                getTranscribeResultUseCase(
                    GetTranscribeResultUseCase.Params(
                        file = file,
                        languageCode = uiState.languagePair.from.code,
                        duration = uiState.duration,
                    ),
                ).asResult().onEach { requestSttLoading(this@AudioTranslationResultViewModel, it) }.collect(SttResultCollector(this@AudioTranslationResultViewModel, uiState))
            }
        }
    }

    // Passing no input re-runs the pipeline with the text already in state. processOnSelectTone
    // relies on this to translate again under a new tone.
    internal fun processInputChange(input: String? = null) = doOnSuccess { uiState ->
        val input = input ?: uiState.input

        // More than 400 characters only triggers the warning effect. Processing continues below
        // with the same input, for example a 401-character string still reaches
        // ProcessInputChangeTruncateState and a translation.
        if (input.length > 400) setEffect(ProcessInputChangeTooLongEffect)

        // Whitespace-only input counts as blank. In-flight work is cancelled and the AI-plus flag
        // is cleared, so the UI does not keep showing an AI-plus translation in progress.
        if (input.isBlank()) {
            cancelTranslate()
            savedStateHandle[KEY_IS_AIPLUS_TRANSLATING] = false
            setState(ProcessInputChangeResetState(uiState, input))
        } else {
            setState(ProcessInputChangeTruncateState(uiState, input))

            // Translation is launched after the state update and does not block the handler.
            viewModelScope.launch {
                translate(input)
            }
        }
    }

    internal suspend fun translate(input: String) {
        // Reads the state at the moment of the call, not a captured copy, and does nothing when
        // the screen is not in Success.
        val uiState = state.value as? AudioTranslationResultState.Success ?: return
        val entry = TranslationEntry(
            content = input,
            fromLanguageId = uiState.languagePair.from.id,
            toLanguageId = uiState.languagePair.to.id,
        )
        // When the entry fails verification, neither the machine translation nor AI-plus is
        // started.
        if (!entry.verify()) return

        // Machine translation is requested first. AI-plus follows only when the current state
        // allows it.
        translator.translate(entry, source = TranslationSource.MT)

        if (uiState.isAiplusAvailable) processAiplus(input)
    }

    // Replacing the job after cancelling the old one means text typed quickly ends up with only
    // the newest input's AI-plus translation still referenced and running.
    private fun processAiplus(input: String) = doOnSuccess { uiState ->
        aiplusJob?.cancel()
        aiplusJob = launch {
            runAiplusTranslation(uiState, input)
        }
    }

    // With the keyboard open the text is cleared immediately. Otherwise the stored preference
    // decides whether a confirmation dialog comes first.
    private fun processClearOriginText(isKeyboardVisible: Boolean) {
        if (isKeyboardVisible) {
            clearOriginText()
        } else {
            checkModifyOriginDialogVisibility()
        }
    }

    private fun checkModifyOriginDialogVisibility() {
        viewModelScope.launch {
            val checkModifyOriginDialogVisibleAsync = async { checkModifyOriginDialogVisibleUseCase(Unit) }
            val result = checkModifyOriginDialogVisibleAsync.await()
            // As in processRecordAgain, a failed or null check result leaves the text untouched
            // and shows nothing.
            if (result.succeeded) {
                result.data?.let { shouldShowDialog ->
                    if (shouldShowDialog) {
                        setEffect { AudioTranslationResultEffect.ShowWarningDialog(AudioTrWarningPurpose.ModifyOrigin) }
                    } else {
                        clearOriginText()
                    }
                }
            }
        }
    }

    // Cancelling before the reducer runs keeps a late translation result from refilling the
    // cleared screen.
    internal fun clearOriginText() = doOnSuccess { uiState ->
        cancelTranslate()
        setState(clearOriginTextReducer(uiState))
    }

    private fun processCopyTrTextToClipboard() = doOnSuccess { uiState ->
        if (uiState.recordState is RecordingState.Done) {
            clipboard.copyToClipboard(uiState.trInfo.translation)
        }
    }

    private fun processShareTranslation() = doOnSuccess { uiState ->
        if (uiState.recordState is RecordingState.Done) {
            setEffect(ProcessShareTranslationEffect(uiState))
        }
    }

    private fun processOnClickRomanize(type: ClickFrom) = doOnSuccess { uiState ->
        setState(ClickRomanizeState(type, uiState))
    }

    // Full-screen view also requires the Done state. It uses the languages and texts stored in
    // trInfo, not the current language pair.
    private fun processNavigateToTrResultFullScreen() = doOnSuccess { uiState ->
        if (uiState.recordState is RecordingState.Done) {
            val trInfo = uiState.trInfo
            val result = DeepLink.TranslateResult(
                fromLangId = trInfo.fromLangId,
                toLangId = trInfo.toLangId,
                content = uiState.trInfo.content,
                translation = uiState.trInfo.translation,
            )

            setEffect(NavigateToTrResultFullScreenEffect(result))
        }
    }

    private fun processToggleBookmark() = doOnSuccess { uiState ->
        if (uiState.userEntity is UserEntity.GuestEntity) {
            setEffect(ToggleBookmarkLoginEffect)
        } else if (uiState.recordState is RecordingState.Done) {
            viewModelScope.launch {
                toggleBookmark(this@AudioTranslationResultViewModel, uiState)
            }
        }
    }

    // Only the keyboard becoming visible updates state. A hide event is ignored here.
    private fun processChangeKeyboardVisibility(isVisible: Boolean) = doOnSuccess { uiState ->
        if (isVisible) setState(KeyboardVisibilityStateUpdate(uiState))
    }

    // Stores the tone through the use case and in savedStateHandle so getAiplusToneIndex sees it.
    // Then it updates the latest state and cancels running work before re-translating.
    private fun processOnSelectTone(toneIndex: Int) = doOnSuccess {
        viewModelScope.launch {
            // The use case and the saved-state write both happen before the state update and the
            // re-translation below, so anything that calls getAiplusToneIndex later sees the new
            // index.
            updateAiplusToneIndexUseCase(toneIndex)
            savedStateHandle[KEY_AIPLUS_TONE_INDEX] = toneIndex

            // The state is read again here instead of reusing the outer snapshot, because
            // updateAiplusToneIndexUseCase suspended and the state may have changed meanwhile.
            doOnSuccess { setState(SelectToneState(it, toneIndex)) }

            cancelTranslate()
            processInputChange()
        }
    }

    private fun processConfirmAudioTrWarning(purpose: AudioTrWarningPurpose) = doOnSuccess { uiState ->
        when (purpose) {
            // With "not again" ticked, the preference is saved first and the reset runs from the
            // completion handler. Otherwise the reset starts at once and the preference is not
            // touched.
            AudioTrWarningPurpose.DeleteAudio -> {
                if (uiState.showDeleteWarningDialogNotAgainChecked) {
                    viewModelScope.launch {
                        updateAudioDeleteDialogVisibleUseCase(Unit).onComplete(
                            ResetRecordOnComplete(this@AudioTranslationResultViewModel)
                        )
                    }
                } else {
                    processResetRecord()
                }
            }
            // This branch only saves the "not again" choice when it is ticked. It does not clear
            // the text by itself.
            AudioTrWarningPurpose.ModifyOrigin -> {
                if (uiState.showModifyWarningDialogNotAgainChecked) {
                    viewModelScope.launch {
                        updateModifyOriginDialogVisibilityUseCase(Unit).getOrThrow()
                    }
                }
            }
            // Same pattern as DeleteAudio, using the modify-origin preference and then clearing
            // the original text.
            AudioTrWarningPurpose.ClearOrigin -> {
                if (uiState.showModifyWarningDialogNotAgainChecked) {
                    viewModelScope.launch {
                        updateModifyOriginDialogVisibilityUseCase(Unit).onComplete(
                            ClearOriginTextOnComplete(this@AudioTranslationResultViewModel)
                        )
                    }
                } else {
                    clearOriginText()
                }
            }
            else -> Unit
        }
    }

    // The update object is applied as a function to the state receiver that setState provides.
    private fun processChangeDeleteWarningDialogNotAgain(isChecked: Boolean) = doOnSuccess { uiState ->
        setState {
            DeleteWarningNotAgainStateUpdate(uiState, isChecked)(this)
        }
    }

    private fun processChangeModifyWarningDialogNotAgain(isChecked: Boolean) = doOnSuccess { uiState ->
        setState {
            ModifyWarningNotAgainStateUpdate(uiState, isChecked)(this)
        }
    }

    private fun processNavigateToSimilarTranslateResult(id: Long) = doOnSuccess { uiState ->
        val model = uiState.similarTranslations.find { it.id == id }
        if (model != null) {
            val result = DeepLink.TranslateResult(
                fromLangId = model.fromLangId,
                toLangId = model.toLangId,
                content = model.content,
                translation = model.translation,
            )

            setEffect(NavigateToSimilarTranslateResultEffect(result))
        }
    }

    private fun processCopySimilarTranslate(id: Long) = doOnSuccess { uiState ->
        val model = uiState.similarTranslations.find { it.id == id }
        if (model != null) clipboard.copyToClipboard(model.translation)
    }

    // Only the AI-plus work stops. The machine translation through the translator keeps running.
    private fun processStopTranslating() = doOnSuccess { uiState ->
        savedStateHandle[KEY_IS_AIPLUS_TRANSLATING] = false
        aiplusJob?.cancel()
    }

    private fun cancelTranslate() {
        // Cancels both kinds of translation. Every path that changes input, language or tone
        // relies on this pairing.
        translator.cancel()
        aiplusJob?.cancel()
    }

    private fun processChangeCurrentPosition(currentPosition: Float) = doOnSuccess { uiState ->
        setState(CurrentPositionStateUpdate(uiState, currentPosition))
    }

    private fun processOnClickDone() = doOnSuccess { uiState ->
        if (uiState.prevAiplusInput != uiState.input && uiState.input.isNotBlank() && uiState.input.isNotEmpty()) {
            viewModelScope.launch {
                // The state is set before processAiplus runs, so the AI-plus request starts after
                // ClickDoneState has been applied to the current state.
                setState(ClickDoneState(uiState))
                if (uiState.isAiplusAvailable) processAiplus(uiState.input)
            }
        }
    }

    // Keys for the SavedStateHandle. The translating flag and tone index are written by this
    // class, and the other keys are only read as arguments.
    companion object {
        private const val KEY_STT_RESULT = "sttResult"
        private const val KEY_RECORDING_FILE_PATH = "recordingFilePath"
        private const val KEY_DURATION = "duration"
        private const val KEY_DEBOUNCE_DURATION = "debounce_duration"
        private const val KEY_THROTTLE_DURATION = "throttle_duration"
        private const val KEY_IS_AIPLUS_AVAILABLE = "is_aiplus_available"
        private const val KEY_IS_AIPLUS_TRANSLATING = "is_aiplus_translating"
        private const val KEY_AIPLUS_TONE_INDEX = "aiplus_tone_index"
    }
}
