/*
 * Runs a voice translation screen. It records speech and streams PCM chunks to a speech-to-text
 * service, then shows each recognized text with a live translation while recording. When recording
 * ends, it sends the finished file for a final transcription. Language pair, system language and
 * tone info are combined into one result flow, which a helper collector turns into screen state;
 * the handlers here act only once that state is Success and check its recordState first. Recorder
 * callbacks feed back into state, and the STT and translation work each live in one Job field that
 * is cancelled before being replaced, so only the latest run can write state.
 */
package com.torberex.presentation.translate.audio

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torberex.core.mvi.MVIViewModel
import com.torberex.domain.Const
import com.torberex.domain.DEFAULT_TRANSLATION_FROM_LANGUAGE
import com.torberex.domain.usecase.language.GetSystemLanguageIdAtFlowUseCase
import com.torberex.domain.usecase.translate.TorberexTranslationByFlowUseCase
import com.torberex.domain.usecase.translate.GetAiPlusToneInfoUseCase
import com.torberex.domain.usecase.translate.GetTranscribeResultUseCase
import com.torberex.domain.usecase.translate.GetTranslateLanguagePairByFlowUseCase
import com.torberex.domain.usecase.translate.InitSttStreamingUseCase
import com.torberex.domain.usecase.translate.SendSttDataUseCase
import com.torberex.domain.usecase.translate.StopSttStreamingUseCase
import com.torberex.domain.usecase.translate.SwapTranslateLanguageByFlowUseCase
import com.torberex.domain.usecase.translate.UpdateAiplusToneIndexUseCase
import com.torberex.domain.util.ApiResult
import com.torberex.domain.util.asResult
import com.torberex.presentation.common.ClickFrom
import com.torberex.presentation.common.Const.MaxRecordTimeInMillis
import com.torberex.presentation.common.di.ApplicationID
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.recorder.AudioTranslateVoiceRecorder
import com.torberex.presentation.common.recorder.RecordSpec
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.common.vibrator.TorberexVibrator
import com.torberex.presentation.translate.model.AudioTranslateInitializeBundle
import com.torberex.presentation.translate.model.RecordingState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.ranges.coerceAtMost

/**
 * Members marked internal are read by helper classes such as the result, event and transcribe
 * collectors, which receive this view model instance.
 */
@HiltViewModel
class AudioTranslationViewModel @Inject constructor(
    @ApplicationID applicationID: String,
    private val savedStateHandle: SavedStateHandle,
    private val torberexVibrator: TorberexVibrator,
    internal val eventBus: EventBus,
    internal val audioTranslateVoiceRecorder: AudioTranslateVoiceRecorder,
    internal val getSystemLanguageIdAtFlowUseCase: GetSystemLanguageIdAtFlowUseCase,
    internal val getTranslateLanguagePairByFlowUseCase: GetTranslateLanguagePairByFlowUseCase,
    private val swapTranslateLanguageByFlowUseCase: SwapTranslateLanguageByFlowUseCase,
    private val torberexTranslationByFlowUseCase: TorberexTranslationByFlowUseCase,
    private val sendSttDataUseCase: SendSttDataUseCase,
    private val initSttStreamingUseCase: InitSttStreamingUseCase,
    private val stopSttStreamingUseCase: StopSttStreamingUseCase,
    private val getTranscribeResultUseCase: GetTranscribeResultUseCase,
    internal val getAiPlusToneInfoUseCase: GetAiPlusToneInfoUseCase,
    private val updateAiplusToneIndexUseCase: UpdateAiplusToneIndexUseCase,
) : MVIViewModel<
    AudioTranslationIntent,
    AudioTranslationState,
    AudioTranslationEffect
    >() {

    // Nearly every handler below returns early unless state is Success, so the move out of Loading
    // happens in the collectors handed this view model.
    override fun createInitialState(): AudioTranslationState.Loading {
        return AudioTranslationState.Loading
    }

    // Collection of the STT streaming flow; initializeRecording cancels it before starting
    // another, so only one recognizer feeds onSttRecognized.
    private var sttStreamingJob: Job? = null
    // Cancelled on every new partial result, so only the translation of the most recent recognized
    // text can reach state.
    private var translateJob: Job? = null
    
    // 옵션 값들을 SavedStateHandle에서 읽어오기
    internal val debounceDuration: Long = savedStateHandle.get<Long>(KEY_DEBOUNCE_DURATION) ?: Const.DEFAULT_DEBOUNCE_DURATION
    // Both durations fall back to shared defaults when the saved state holds no value under their
    // key.
    internal val throttleDuration: Long = savedStateHandle.get<Long>(KEY_THROTTLE_DURATION) ?: Const.DEFAULT_THROTTLE_DURATION
    // Defaults to false when the key is missing.
    internal val isAiplusAvailable: Boolean = savedStateHandle.get<Boolean>(KEY_IS_AIPLUS_AVAILABLE) ?: false
    
    // Read on every call, so it reflects the last index written by processOnChangeSelectedTone; -1
    // when nothing was ever saved.
    internal fun getAiplusToneIndex() = savedStateHandle.get<Int>(KEY_AIPLUS_TONE_INDEX) ?: -1

    // SavedStateHandle keys; the tone index key is also written back when the user selects a tone.
    companion object {
        private const val KEY_DEBOUNCE_DURATION = "debounce_duration"
        private const val KEY_THROTTLE_DURATION = "throttle_duration"
        private const val KEY_IS_AIPLUS_AVAILABLE = "is_aiplus_available"
        private const val KEY_AIPLUS_TONE_INDEX = "aiplus_tone_index"
    }

    // Each emission of the load signal drops the previous combine and subscribes anew through
    // flatMapLatest. SharingStarted.Lazily starts upstream only at the first subscriber, the
    // collector launched in init, and callers see ApiResult.Loading until then.
    internal val audioTranslationResult: StateFlow<ApiResult<AudioTranslateInitializeBundle>> =
        getLoadDataSignal().flatMapLatest {
            // Emits again when any source emits.
            combine(
                getTranslateLanguagePairByFlowUseCase(Unit),
                getSystemLanguageIdAtFlowUseCase(Unit),
                getAiPlusToneInfoUseCase(Unit),
                AudioTranslationResultCombiner()
            ).asResult()
        }.stateIn(viewModelScope, SharingStarted.Lazily, ApiResult.Loading)

    // audioTranslationResult is declared above, so it is already initialized when these collectors
    // start; the recorder is set up synchronously before any intent can arrive.
    init {
        viewModelScope.launch {
            launch { audioTranslationResult.collect(AudioTranslationResultCollector(this@AudioTranslationViewModel, applicationID)) }
            // drop(1) skips the value present at subscription, which the combined flow already
            // loads, so only later language changes trigger onRefresh.
            launch {
                // 시스템 언어가 바뀌면 다시 불러온다
                getSystemLanguageIdAtFlowUseCase(Unit)
                    .drop(1)
                    .collect { onRefresh() }
            }
            // Events such as Translate.LanguageChanged, which swapLanguage publishes, are handled
            // by the event collector with access to this view model.
            launch {
                eventBus.collect(AudioTranslationEventCollector(this@AudioTranslationViewModel))
            }
        }

        initializeVoiceRecorder()
    }

    // OnClickReRecord goes straight to initializeRecording, so unlike OnClickStartRecording it
    // skips the default-language and Idle checks. Pause and resume reach the recorder whatever the
    // state.
    override suspend fun processIntent(intent: AudioTranslationIntent) = when (intent) {
        is AudioTranslationIntent.OnClickStartRecording -> processStartRecording()
        is AudioTranslationIntent.OnClickStopRecording -> processStopRecording()
        is AudioTranslationIntent.OnClickSwapLanguage -> swapLanguage()
        is AudioTranslationIntent.OnClickLanguage -> onLanguageClick(intent.clickFrom)
        is AudioTranslationIntent.OnClickReRecord -> initializeRecording()
        is AudioTranslationIntent.OnClickRefresh -> onRefresh()
        is AudioTranslationIntent.OnSelectTone -> processOnChangeSelectedTone(intent.selectedToneIndex)
        is AudioTranslationIntent.OnPauseRecording -> audioTranslateVoiceRecorder.pauseRecording()
        is AudioTranslationIntent.OnResumeRecording -> audioTranslateVoiceRecorder.resumeRecording()
        is AudioTranslationIntent.OnNavigateBack -> processNavigateBack()
    }

    // Callbacks from the recorder drive the state. Elapsed time is converted by getSeconds, the
    // finish time is passed on as a Float, and every PCM chunk is sent in its own coroutine.
    private fun initializeVoiceRecorder() {
        audioTranslateVoiceRecorder.initRecord(
            maxRecordTime = MaxRecordTimeInMillis,
            recordSpec = RecordSpec.default,
            onStartRecording = {
                setEffect(AudioTranslationStartRecordingBeepEffect)
            },
            onRecording = { recordingTime, volumeLevel ->
                processUpdateRecordingStatus(getSeconds(recordingTime), volumeLevel)
            },
            onFinishRecording = { file, passedTime ->
                recordFinish(file, passedTime.toFloat())
            },
            onStreamingDataAvailable = { pcmBytes ->
                sendSttData(pcmBytes)
            }
        )
    }

    // Returns silently while still Loading.
    private fun processStartRecording() {
        val currentState = state.value as? AudioTranslationState.Success ?: return

        if (currentState.languagePair.from.id == DEFAULT_TRANSLATION_FROM_LANGUAGE.id) {
            /** 출발 언어가 기본값이면 녹음 대신 안내 토스트를 띄운다 */
            setToastEffect(NoLanguageToastMessage)
            return
        }

        // Recording can only start from Idle, so repeated taps during a recording are ignored.
        if (currentState.recordState !is RecordingState.Idle) return

        initializeRecording()
    }

    // Acts only while Recording: it stops the recorder, switches to the done state and emits the
    // end beep.
    private fun processStopRecording() {
        (state.value as? AudioTranslationState.Success)?.let { current ->
            if (current.recordState is RecordingState.Recording) {
                audioTranslateVoiceRecorder.stopRecording()
                setState(RecordingDoneState(current))
                setEffect(EndRecordingBeepEffect)
            }
        }
    }

    // Restarts STT streaming in the source language code, and each successful recognition goes to
    // onSttRecognized. The recorder is then started, and state becomes a fresh
    // RecordingState.Recording built on the snapshot read at entry.
    private fun initializeRecording() {
        val currentState = state.value as? AudioTranslationState.Success ?: return

        sttStreamingJob?.cancel()
        sttStreamingJob = viewModelScope.launch {
            initSttStreamingUseCase(currentState.languagePair.from.code)
                .asResult()
                .collect { result ->
                    if (result is ApiResult.Success) onSttRecognized(result.data.value)
                }
        }

        audioTranslateVoiceRecorder.startRecording()
        setState {
            currentState.copy(recordState = RecordingState.Recording())
        }
    }

    // Allowed only while Idle. On success this method publishes LanguageChanged and vibrates but
    // does not write the new pair into state itself. On error it shows the exception message, or
    // an empty toast when there is none.
    private suspend fun swapLanguage() {
        val current = state.value
        if (current !is AudioTranslationState.Success) return

        /** 녹화 아닐때만 언어 변경이 가능 */
        if (current.recordState != RecordingState.Idle) return

        swapTranslateLanguageByFlowUseCase(
            SwapTranslateLanguageByFlowUseCase.Params(
                current.languagePair.from.id,
                current.languagePair.to.id
            )
        )
            .asResult()
            .collect { result ->
                when (result) {
                    is ApiResult.Loading -> {}

                    is ApiResult.Success -> {
                        eventBus.publishEvent(Event.Translate.LanguageChanged)
                        torberexVibrator.vibrateOnce()
                    }

                    is ApiResult.Error -> setToastEffect { result.exception.message.orEmpty() }
                }
            }
    }

    // Every successful emission replaces languagePair in the snapshot taken when this was called.
    internal fun processUpdateLanguagePair() {
        val currentState = state.value as? AudioTranslationState.Success
            ?: return

        viewModelScope.launch {
            getTranslateLanguagePairByFlowUseCase(Unit)
                .asResult()
                .collect { result ->
                    if (result is ApiResult.Success) {
                        setState { currentState.copy(languagePair = result.data.toUiModel()) }
                    }
                }
        }
    }

    // The return inside let exits the whole function, so the picker opens only while Idle.
    private fun onLanguageClick(clickFrom: ClickFrom) {
        (state.value as? AudioTranslationState.Success)?.let { current ->
            if (current.recordState != RecordingState.Idle) return
            setEffect(NavigateToLanguagePickerEffect(current, clickFrom))
        }
    }

    // A cancelled recording is ignored. Otherwise STT streaming is stopped, and the file is sent
    // for transcription once the stop flow emits anything other than Loading, so an Error result
    // still leads to transcription.
    private fun recordFinish(file: File, passedTime: Float) {
        (state.value as? AudioTranslationState.Success)?.let { current ->
            if (current.recordState is RecordingState.RecordingCancel) return
            setState(RecordFinishState(current, passedTime))

            viewModelScope.launch {
                stopSttStreamingUseCase(Unit)
                    .asResult()
                    .collect { result ->
                        if (result !is ApiResult.Loading) processGetTranscribeResult(file, passedTime)
                    }
            }
        }
    }

    // Does nothing if the file is missing or unreadable. Each result goes first to the handler in
    // onEach and then to the collector, which also gets the state snapshot, the file and the
    // duration.
    internal fun processGetTranscribeResult(file: File, passedTime: Float) {
        val currentState = state.value as? AudioTranslationState.Success
            ?: return

        if (!file.canRead() || !file.exists()) {
            return
        }
        viewModelScope.launch {
            getTranscribeResultUseCase(
                GetTranscribeResultUseCase.Params(
                    file,
                    currentState.languagePair.from.code,
                    passedTime
                )
            )
                .asResult()
                .onEach { result -> AudioTranslationTranscribeResultHandler(this@AudioTranslationViewModel).handle(result) }
                .collect(TranscribeResultCollector(this@AudioTranslationViewModel, currentState, file, passedTime))
        }
    }

    // Launches one coroutine per chunk; the recorder callback ignores the returned Job.
    private fun sendSttData(data: ByteArray): Job {
        return viewModelScope.launch {
            sendSttDataUseCase(data)
        }
    }

    // Results arriving after recording has stopped are dropped. For example, a late "hello" after
    // stop leaves sttResult and translation unchanged.
    internal fun onSttRecognized(sttResult: String) {
        val currentState = state.value as? AudioTranslationState.Success
            ?: return

        if (currentState.recordState !is RecordingState.Recording) return

        setState { currentState.copy(sttResult = sttResult) }
        translate(sttResult)
    }

    // Takes the language ids from the snapshot at call time, but re-reads state when a result
    // arrives. The translation is written only if recording is still in progress, so a slow
    // response cannot overwrite a finished screen.
    private fun translate(sttResult: String) {
        val currentState = state.value as? AudioTranslationState.Success
            ?: return

        translateJob?.cancel()
        translateJob = viewModelScope.launch {
            torberexTranslationByFlowUseCase(
                TorberexTranslationByFlowUseCase.Params(
                    sttResult,
                    currentState.languagePair.from.id,
                    currentState.languagePair.to.id,
                    true
                )
            ).asResult()
                .collect { result ->
                    if (result is ApiResult.Success) {
                        (state.value as? AudioTranslationState.Success)?.let { latest ->
                            if (latest.recordState !is RecordingState.Recording) return@let
                            setState { latest.copy(translation = result.data.aiTranslation.translation) }
                        }
                    }
                }
        }
    }

    // Persists the index through the use case and in SavedStateHandle, then re-reads state after
    // the suspension and writes the index only if the state is still Success.
    private fun processOnChangeSelectedTone(selectedToneIndex: Int) {
        if (state.value !is AudioTranslationState.Success) return

        viewModelScope.launch {
            updateAiplusToneIndexUseCase(selectedToneIndex)
            savedStateHandle[KEY_AIPLUS_TONE_INDEX] = selectedToneIndex
            (state.value as? AudioTranslationState.Success)?.let { latest ->
                setState { latest.copy(selectedToneIndex = selectedToneIndex) }
            }
        }
    }

    // Volume and time updates are applied only while Recording, so ticks arriving after stop are
    // ignored.
    private fun processUpdateRecordingStatus(recordingTime: Float, volume: Int) {
        (state.value as? AudioTranslationState.Success)?.let { current ->
            if (current.recordState is RecordingState.Recording) {
                setState(RecordingVolumeState(current, recordingTime, volume))
            }
        }
    }

    // Navigation waits until the stop flow emits anything other than Loading, so an Error still
    // navigates back.
    private fun processNavigateBack() {
        (state.value as? AudioTranslationState.Success)?.let { current ->
            viewModelScope.launch {
                stopSttStreamingUseCase(Unit)
                    .asResult()
                    .collect { result ->
                        if (result !is ApiResult.Loading) {
                            setEffect(NavigateBackEffect)
                        }
                    }
            }
        }
    }

    // Divides by 1000 and caps the result at 15. For example, 7250 becomes 7.25, and 20000 would
    // give 20 but returns 15.
    private fun getSeconds(seconds: Long): Float {
        return (seconds.toFloat() / 1000).coerceAtMost(15f)
    }
}
