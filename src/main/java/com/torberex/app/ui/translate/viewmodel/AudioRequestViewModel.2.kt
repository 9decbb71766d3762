/*
 * Records speech, turns it into text with either Baidu or Google recognition, and feeds that text
 * into realtime and full translation requests for audio input. The recorder created by
 * attachRecorder reports to recorderCallback, which fills audioBuffer while recording and, on
 * stop, writes the kept bytes to audioFile and starts requestSTT. The recognized text goes into
 * both _recognized and _inputText, and _inputText drives the realtime payload and the
 * similar-translation lookup. The state LiveData moves through IDLE, RECORDING, STT and DONE, and
 * a language change after DONE runs recognition again on the saved file. attachRecorder must run
 * before toggleRecording, because voiceRecorder is lateinit.
 */
package com.torberex.app.ui.translate.viewmodel

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.torberex.app.R
import com.torberex.app.data.remote.model.GoogleSpeechPayload
import com.torberex.app.data.remote.model.Language as RemoteLanguage
import com.torberex.app.data.remote.model.LocalLangSet
import com.torberex.app.data.remote.model.RealtimeTextTranslation
import com.torberex.app.data.remote.model.SpeechForGoogle
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.di.resource.ResourceProvider
import com.torberex.app.domain.usecase.translate.BaiduSttUseCase
import com.torberex.app.domain.usecase.translate.GetBaiduTokenUseCase
import com.torberex.app.domain.usecase.translate.GetExistTranslatorsUseCase
import com.torberex.app.domain.usecase.translate.GetRealtimeTranslateUseCase
import com.torberex.app.domain.usecase.translate.GoogleSttUseCase
import com.torberex.app.domain.usecase.translate.UpdateIfNewCrowdGuideShownDateWeekAfterUseCase
import com.torberex.app.domain.usecase.user.GetUserInfoFromRemoteUseCase
import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import com.torberex.app.ext.EventSubscriber
import com.torberex.app.ext.calculateRms
import com.torberex.app.ext.model.isValid
import com.torberex.app.ext.setValueIfChanged
import com.torberex.app.legacy.ui.request.RealtimeTextTranslationLayout
import com.torberex.app.media.RecordState
import com.torberex.app.media.RecorderListener
import com.torberex.app.media.VoiceRecorder
import com.torberex.app.result.Result
import com.torberex.app.result.ResultLiveData
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.LanguagePair
import com.torberex.core.data.remote.model.payload.RealtimeTextTranslatePayload
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import com.torberex.core.domain.model.Language
import event.EventBus
import event.TranslateEvent
import ext.launch
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import language.LanguageCode
import model.RequestType
import preference.ServiceInfoPreferences
import preference.UserSettingCache
import repository.UserGuideLocalRepository
import request.RealtimeRequest
import setting.SttSettings
import usecase.AddRecentLanguageUseCase
import usecase.GetRecentLanguageByTypeUseCase

/**
 * ViewModel for audio translate requests.
 *
 * This ViewModel manages audio recording, STT (Speech-to-Text),
 * and audio translation request logic.
 */
class AudioRequestViewModel(
    private val resources: ResourceProvider,
    private val saveDir: File,
    private val getRealtimeTranslateUseCase: GetRealtimeTranslateUseCase,
    private val getExistTranslatorsUseCase: GetExistTranslatorsUseCase,
    private val googleSTTUseCase: GoogleSttUseCase,
    private val baiduSTTUseCase: BaiduSttUseCase,
    private val getBaiduTokenUseCase: GetBaiduTokenUseCase,
    private val userSettingCache: UserSettingCache,
    private val getLanguageByIdUseCase: GetLanguageByIdUseCase,
    userGuideLocalRepository: UserGuideLocalRepository,
    addRecentLanguageUseCase: AddRecentLanguageUseCase,
    getRecentLanguageByTypeUseCase: GetRecentLanguageByTypeUseCase,
    updateIfNewCrowdGuideShownDateWeekAfterUseCase: UpdateIfNewCrowdGuideShownDateWeekAfterUseCase,
    getUserInfoFromRemoteUseCase: GetUserInfoFromRemoteUseCase,
) : RequestViewModel(
    serviceInfoPreferences = userSettingCache,
    getLanguageByIdUseCase = getLanguageByIdUseCase,
    addRecentLanguageUseCase = addRecentLanguageUseCase,
    getRecentLanguageByTypeUseCase = getRecentLanguageByTypeUseCase,
    getExistTranslatorsUseCase = getExistTranslatorsUseCase,
    userGuideLocalRepository = userGuideLocalRepository,
    updateIfNewCrowdGuideShownDateWeekAfterUseCase = updateIfNewCrowdGuideShownDateWeekAfterUseCase,
    getUserInfoFromRemoteUseCase = getUserInfoFromRemoteUseCase
), EventSubscriber<TranslateEvent> {

    // ─────────────────────────────────────────────────────────────
    // State & LiveData
    // ─────────────────────────────────────────────────────────────

    private var realtimeJob: Job? = null
    /**
     * The current recognition job; requestSTT cancels it before starting a new one, so only the
     * latest run posts text.
     */
    private var requestJob: Job? = null
    /**
     * Assigned only in attachRecorder; using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var voiceRecorder: VoiceRecorder
    /**
     * Counts every byte received since onStart, including the first half second that is not
     * copied; it is also the copy position and the final file length.
     */
    private var bufferOffset = 0

    /**
     * IDLE, then RECORDING in onStart, STT when recognition starts on a fresh recording, DONE when
     * any recognition job ends, and IDLE again on reset.
     */
    private val state = MutableLiveData(State.IDLE)
    /**
     * One fixed file name in saveDir, so each recording overwrites the previous one.
     */
    val audioFile: File by lazy { File(saveDir, "translate_audio.wav") }
    /**
     * Fixed-size PCM buffer reused across recordings; onBuffer stops recording at ten seconds, and
     * that limit keeps the writes inside it.
     */
    private var audioBuffer = ByteArray(MAX_AUDIO_BYTES)

    private val _rmsValue = MutableLiveData<Double>()
    private val _recordStopEvent = MutableLiveData<Result<Unit>>()
    private val _requestResult = MutableLiveData<Result<Unit>>()

    // Record progress
    private val _recordProgress = MutableLiveData(0.0)
    /**
     * The guide text starts as the voice guide, changes to the in-progress text on start, and goes
     * back to the voice guide on reset.
     */
    private val _guideContent = MutableLiveData<CharSequence>(StringCache.get("voice_guide"))

    /**
     * Holds the EventBus subscription until onCleared disposes it.
     */
    private val disposables by lazy { CompositeDisposable() }

    /**
     * Only the emission matters: it fires whenever either language changes, and the value is
     * always Unit.
     */
    private val _languageChangeTrigger = ResultLiveData<Unit>().apply {
        addSource(sourceLanguage) { value = Unit }
        addSource(targetLanguage) { value = Unit }
    }

    // Re-runs STT when a language changes after recording has finished.
    private var _recognized = MediatorLiveData<String>().apply {
        // The mediator's own value comes from executeSTT's postValue, not from this source.
        addSource(_languageChangeTrigger) {
            if (state.value == State.DONE) {
                requestSTT()
            }
        }
    }

    private val _inputText = MutableLiveData("")

    /**
     * A new payload is emitted only when getRealtimePayload returns one, so input that is
     * incomplete leaves the last payload in place.
     */
    private val _realtimePayloadResult = ResultLiveData<RealtimeTextTranslatePayload>().apply {
        addSource(_inputText) {
            getRealtimePayload()?.let { payload -> value = payload }
        }
    }

    // Realtime translations for the current payload
    private val _similarTranslations = MediatorLiveData<List<RealtimeTextTranslation>>().apply {
        addSource(_realtimePayloadResult) { payload ->
            realtimeJob?.cancel()
            // The earlier lookup was cancelled above, so a slow older response cannot overwrite
            // the result for newer text.
            if (payload.isValid()) {
                realtimeJob = launch {
                    value = getRealtimeTranslateUseCase.execute(payload)
                }
            } else {
                value = null
            }
        }
    }

    /**
     * Set once per recording, in onStop, from the last progress in seconds.
     */
    private val _recordDuration = MutableLiveData<Double>()
    private val _isBlockMode = ResultLiveData<Boolean>()

    /**
     * Resolved on first use by buildScoreText, then reused.
     */
    private val accentColor by lazy { resources.color(R.color.blue_accent_60) }
    private val labelColor by lazy { resources.color(R.color.label_on_bg_primary) }

    /**
     * Recomputed when either language changes; refreshLanguagePair decides whether a pair is
     * emitted.
     */
    private val _langPairResult = ResultLiveData<LanguagePair>().apply {
        addSource(sourceLanguage) { refreshLanguagePair() }
        addSource(targetLanguage) { refreshLanguagePair() }
    }

    // ─────────────────────────────────────────────────────────────
    // Initialization
    // ─────────────────────────────────────────────────────────────

    init {
        // Every TranslateEvent published on the bus is routed to handleEvent for the life of this
        // ViewModel.
        disposables.add(
            EventBus.publisher.ofType(TranslateEvent::class.java).subscribe { handleEvent(it) }
        )
    }

    /**
     * Read-only LiveData views over the private mutable fields, handed to the UI through
     * getViewState.
     */
    private val localViewState = object : AudioViewState {
        private val inputText: LiveData<String> = _inputText
        private val realtimeLayoutState: LiveData<RealtimeTextTranslationLayout.UiModel> =
            realtimeTranslation.map { RealtimeTextTranslationLayout.UiModel(it) }
        override val recordDuration: LiveData<Double> = _recordDuration
        override val recordStopEvent: LiveData<Result<Unit>> = _recordStopEvent
        override val requestResult: LiveData<Result<Unit>> = _requestResult
        override val recognized: LiveData<String> = _recognized
        override val sourceLanguageCode: LiveData<String> by lazy {
            sourceLanguage.map { it.code.orEmpty() }
        }
        // Turns the progress in seconds into the coloured "x.y / 10.0" text built by
        // buildScoreText.
        override val recordTimeText: LiveData<CharSequence> = _recordProgress.map { buildScoreText(it) }
        override val guideContent: LiveData<CharSequence> = _guideContent
        private val realtimePayload: LiveData<RealtimeTextTranslatePayload> = _realtimePayloadResult
        private val hasSimilarTranslations: LiveData<Boolean> =
            getRealtimeTranslations().map { !it.isNullOrEmpty() }
        override val hasRecognizedText: LiveData<Boolean> by lazy {
            _recognized.map { it.isNotEmpty() }
        }
        // True only when block mode is on, the state is DONE, and there is at least one realtime
        // translation; any of the three sources recomputes it.
        override val isBlockState: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
            val update = {
                value = _isBlockMode.value == true &&
                        this@AudioRequestViewModel.state.value == State.DONE &&
                        !getRealtimeTranslations().value.isNullOrEmpty()
            }
            addSource(_isBlockMode) { update() }
            addSource(this@AudioRequestViewModel.state) { update() }
            addSource(getRealtimeTranslations()) { update() }
        }
        override val amplitude: LiveData<Double> = _rmsValue
        override val state: LiveData<State> = this@AudioRequestViewModel.state
        override val isRecording: LiveData<Boolean> =
            this@AudioRequestViewModel.state.map { it == State.RECORDING }
    }

    /**
     * Receives recorder lifecycle and buffer events as well as UI clicks, and turns them into
     * state and LiveData updates.
     */
    private val recorderCallback = object : AudioRecorderCallback {
        override fun onBlockModeChanged(isBlock: Boolean) {
            _isBlockMode.setValueIfChanged(isBlock)
        }

        override fun onRequestTranslate() {
            requestTranslate(RequestType.AUDIO)
        }

        override fun onClickSimilarTrMore() {
            showSimilarTranslations()
        }

        // Progress is the time at the start of this chunk, because bufferOffset is added to
        // afterwards; for example, at 16,000 Hz one second is 32,000 bytes, so the chunk at 16,000
        // bytes is 0.5 s and is dropped, and the recorder stops once more than 320,000 bytes have
        // come in.
        override fun onBuffer(buffer: ByteArray, size: Int) {
            // Seconds recorded so far: 16-bit samples, two bytes each.
            val progress = bufferOffset / (recorderConfig().sampleRate * 2f)
            // The chunk that crosses ten seconds is neither copied nor counted.
            if (progress > 10f) {
                voiceRecorder.stop()
                return
            }

            // The first half second is not kept.
            if (progress > 0.5f) {
                // postValue is used because buffer callbacks can arrive off the main thread.
                _rmsValue.postValue(calculateRms(buffer))
                System.arraycopy(buffer, 0, audioBuffer, bufferOffset, size)
                _recordProgress.postValue(progress.toDouble())
            }
            bufferOffset += size
        }

        // Posts the duration, the stop event and the inherited completion flag, then writes the
        // file and runs recognition off the main thread.
        override fun onStop() {
            _recordDuration.postValue(_recordProgress.value)
            _recordStopEvent.postValue(Result(Unit))
            inputCompleted.postValue(true)
            launchJob(Dispatchers.IO) {
                // Only the first bufferOffset bytes are written, so the file length follows the
                // recording, not the 3 MiB buffer.
                audioFile.writeBytes(audioBuffer.copyOf(bufferOffset))
                // The RECORDING state set in onStart makes requestSTT post STT while this first
                // recognition runs.
                requestSTT()
            }
        }

        // Resets the byte count so the next recording writes from the start of the buffer and its
        // progress starts from zero.
        override fun onStart() {
            bufferOffset = 0
            _requestResult.postValue(Result(Unit))
            state.postValue(State.RECORDING)
            _guideContent.postValue(StringCache.get("rec_in_progress"))
            inputCompleted.postValue(false)
        }

        override fun onTextChanged(text: String) {
            _inputText.postValue(text)
        }

        override fun onClickOtherMt() {
            showOtherMachineTranslations()
        }

        // Uses setValue, so it must run on the main thread; it leaves _recognized and the saved
        // file as they are.
        override fun reset() {
            _inputText.value = ""
            _recordProgress.value = 0.0
            _guideContent.value = StringCache.get("voice_guide")
            state.value = State.IDLE
        }
    }

    /**
     * A single config drives the recorder, the byte-to-seconds maths in onBuffer and the Google
     * sample rate, so all three agree.
     */
    private fun recorderConfig(): VoiceRecorder.RecordConfig.Default {
        return VoiceRecorder.RecordConfig.Default
    }

    // ─────────────────────────────────────────────────────────────
    // Public Methods
    // ─────────────────────────────────────────────────────────────

    fun attachRecorder(lifecycleOwner: LifecycleOwner) {
        // Creates a new recorder bound to this lifecycle owner and wired to recorderCallback.
        voiceRecorder = VoiceRecorder(recorderConfig(), recorderCallback, lifecycleOwner)
    }

    fun getViewState(): AudioViewState = localViewState

    fun getRecorderCallback(): AudioRecorderCallback = recorderCallback

    override fun getLanguagePairResult(): ResultLiveData<LanguagePair> = _langPairResult

    override fun isRecordingAllowed(): Boolean = true

    /**
     * A missing language becomes id -1, and sttLang marks which recognizer is enabled, "B" for
     * Baidu and "G" for Google.
     */
    override fun getRealtimeResult(): RealtimeRequest {
        val text = _inputText.value.orEmpty()
        val audioTrText = _recognized.value.orEmpty()
        val sttLang = if (SttSettings.isBaiduEnabled()) "B" else "G"

        return RealtimeRequest(
            inputLanguageId = sourceLanguage.value?.id ?: -1,
            targetLanguageId = targetLanguage.value?.id ?: -1,
            text = text,
            audioTrText = audioTrText,
            mediaType = RequestType.AUDIO,
            sttLang = sttLang
        )
    }

    override fun getRealtimeTranslations(): MediatorLiveData<List<RealtimeTextTranslation>> = _similarTranslations

    /**
     * Returns null only when the text or either language id is missing; a missing recognized text
     * is still sent as null.
     */
    override fun buildTranslatePayload(): TranslateRequestPayload? {
        val text = _inputText.value
        val audioTrText = _recognized.value
        val sLangId = sourceLanguage.value?.id
        val tLangId = targetLanguage.value?.id
        val sttLang = if (SttSettings.isBaiduEnabled()) "B" else "G"

        return if (text != null && sLangId != null && tLangId != null) {
            TranslateRequestPayload(
                text = text,
                mediaTypeId = RequestType.AUDIO.toString(),
                sLangId = sLangId,
                tLangId = tLangId,
                audioTrText = audioTrText,
                sttLang = sttLang
            )
        } else {
            null
        }
    }

    override fun handleEvent(event: TranslateEvent) {
        if (event == TranslateEvent.RefreshLanguagePair) {
            refreshLanguagePair()
        } else if (event == TranslateEvent.RequestTranslate) {
            requestTranslate(RequestType.AUDIO)
        }
    }

    /**
     * Toggle recording state
     */
    fun toggleRecording() {
        // Starts only from the recorder's IDLE state; any other state stops it.
        val recorder = voiceRecorder

        if (recorder.getState() == RecordState.IDLE) {
            recorder.start()
        } else {
            recorder.stop()
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Inner Classes
    // ─────────────────────────────────────────────────────────────

    interface AudioViewState {
        val hasRecognizedText: LiveData<Boolean>
        val recordStopEvent: LiveData<Result<Unit>>
        val sourceLanguageCode: LiveData<String>
        val recordTimeText: LiveData<CharSequence>
        val recognized: LiveData<String>
        val amplitude: LiveData<Double>
        val isBlockState: LiveData<Boolean>
        val state: LiveData<State>
        val guideContent: LiveData<CharSequence>
        val isRecording: LiveData<Boolean>
        val recordDuration: LiveData<Double>
        val requestResult: LiveData<Result<Unit>>
    }

    interface AudioRecorderCallback : RecorderListener, RealtimeTextTranslationLayout.SimilarTrMoreClickListener,
        RealtimeTextTranslationLayout.OtherMtClickListener {
        fun onBlockModeChanged(isBlock: Boolean)
        fun onRequestTranslate()
        fun onTextChanged(text: String)
        fun reset()
    }

    enum class State {
        IDLE, RECORDING, STT, DONE
    }

    // ─────────────────────────────────────────────────────────────
    // Private Methods
    // ─────────────────────────────────────────────────────────────

    private fun getRealtimePayload(): RealtimeTextTranslatePayload? {
        // 依自動偵測旗標選擇來源語言 id，並優先使用手動輸入文字、其次 STT 辨識文字。
        val source = sourceLanguage.value
        // With auto-detect chosen and no detected language yet, sLangId is null and no payload is
        // built.
        val isAutoDetect = source != null && source.id == RemoteLanguage.autoDetect.id
        val sLangId = if (isAutoDetect) {
            detectedLanguage.value?.id
        } else {
            sourceLanguage.value?.id
        }
        val tLangId = targetLanguage.value?.id
        val text = _inputText.value ?: _recognized.value ?: ""
        return if (sLangId != null && tLangId != null && text.isNotEmpty()) {
            RealtimeTextTranslatePayload(sLangId, tLangId, text)
        } else {
            null
        }
    }

    /**
     * Google or Baidu is chosen per call from SttSettings, and each path returns an empty string
     * when it has no usable result.
     */
    private suspend fun executeSTT(audioFile: File) {
        val recognized = try {
            if (SttSettings.isBaiduEnabled()) {
                executeBaiduSTT(audioFile)
            } else {
                executeGoogleSTT(audioFile)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // On failure nothing is posted. Otherwise the text is posted to both fields, and text typed
        // before STT finished is replaced.
        _recognized.postValue(recognized)
        _inputText.postValue(recognized)
    }

    /**
     * For example, 3.46 gives "3.5" in the accent colour, followed by " / 10.0 " and the seconds
     * label in the label colour; Locale.ENGLISH keeps the decimal point a dot.
     */
    private fun buildScoreText(r: Double): CharSequence {
        val score = String.format(Locale.ENGLISH, "%.1f", r)
        val defFont = " / 10.0 ${LocalLangSet.getSec()}"
        val spanBuilder = SpannableStringBuilder()
        var length = spanBuilder.length
        spanBuilder.append(score)
        spanBuilder.setSpan(ForegroundColorSpan(accentColor), length, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        length = spanBuilder.length
        spanBuilder.append(defFont)
        spanBuilder.setSpan(ForegroundColorSpan(labelColor), length, spanBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Copied into an immutable SpannedString so the returned text cannot be changed through
        // the builder.
        return SpannedString(spanBuilder)
    }

    /**
     * Sends the whole file Base64-encoded without line breaks and takes the first alternative of
     * the first result, or an empty string when isValidGoogleResult fails.
     */
    private suspend fun executeGoogleSTT(audioFile: File): String {
        // File → 音訊 byte array → Base64 字串；用於 Google STT payload。
        val audioBase64 = Base64.encodeToString(
            audioFile.readBytes(),
            Base64.NO_WRAP
        )
        val speechForGoogle = GoogleSpeechPayload(
            config = buildGoogleConfig(),
            audio = GoogleSpeechPayload.Audio(audioBase64)
        )
        val response = googleSTTUseCase.execute(speechForGoogle)
        val validResult = response.takeIf { isValidGoogleResult(it) }
        return validResult?.results?.get(0)?.alternatives?.get(0)?.transcript.orEmpty()
    }

    /**
     * The language comes from userSettingCache.languageId, not from the selected source language;
     * the encoding is LINEAR16 at the recorder's sample rate.
     */
    private fun buildGoogleConfig(): GoogleSpeechPayload.Config {
        val code = getLanguageById(userSettingCache.languageId).code
        return GoogleSpeechPayload.Config(
            "LINEAR16",
            code,
            recorderConfig().sampleRate
        )
    }

    /**
     * runBlocking blocks the calling thread until the lookup finishes; here it is reached from an
     * IO coroutine.
     */
    private fun getLanguageById(langId: Int): Language {
        return runBlocking(Dispatchers.IO) {
            getLanguageByIdUseCase.execute(langId)
        }
    }

    /**
     * 組 Baidu STT payload：Base64 編碼音訊後呼叫 BaiduSttUseCase。
     */
    private suspend fun executeBaiduSTT(audioFile: File): String {
        // Baidu recognition is only used for the two Chinese language codes.
        val lang = sourceLanguage.value?.code ?: return ""
        // Any other source language, or no source language, gives an empty result without calling
        // Baidu.
        if (lang != LanguageCode.ChineseSimplified.code && lang != LanguageCode.ChineseTraditional.code) {
            return ""
        }

        // The token is fetched once and kept in preferences, then reused on later calls until an
        // expiry response clears it.
        if (ServiceInfoPreferences.baiduToken == null) {
            ServiceInfoPreferences.baiduToken = getBaiduTokenUseCase.execute(Unit).accessToken
        }

        val audioByteArray = audioFile.readBytes()
        val audioBase64 = Base64.encodeToString(audioByteArray, Base64.NO_WRAP)
        // The user name, or "Guest" for guests, goes with the token, the shortened language code,
        // the raw byte length and the Base64 audio.
        val params = BaiduSttUseCase.Params(
            if (UserCache.isGuest()) "Guest" else UserCache.info.userName,
            ServiceInfoPreferences.baiduToken ?: "",
            convertLanguageCode(lang),
            audioByteArray.size.toLong(),
            audioBase64
        )
        val response = baiduSTTUseCase.execute(params)
        // Clearing the token makes the next recognition fetch a new one; this call still returns
        // an empty string.
        if (response.errNo == BAIDU_ERROR_CODE_EXPIRED) {
            ServiceInfoPreferences.baiduToken = null
        }
        // Only the first result is used, with the characters in PUNCTUATION_REGEX removed.
        return if (response.errNo == 0 && response.results.isNotEmpty()) {
            response.results[0].replace(PUNCTUATION_REGEX, "")
        } else {
            ""
        }
    }

    /**
     * Cancels any running recognition, then does nothing if the audio file is missing or
     * unreadable, so a language change before any recording is ignored.
     */
    private fun requestSTT() {
        requestJob?.cancel()
        audioFile.let { file ->
            if (!file.canRead() || !file.exists()) {
                return
            }

            requestJob = launchJob(Dispatchers.IO) {
                // STT is shown only for the first run after recording; reruns after a language
                // change go straight to recognition from DONE.
                if (state.value == State.RECORDING) {
                    state.postValue(State.STT)
                    val progressJob = async(Dispatchers.IO) {
                        _guideContent.postValue(StringCache.get("rec_in_progress"))
                    }
                    executeSTT(file)
                    progressJob.cancel()
                } else {
                    executeSTT(file)
                }
            }
            // Runs on normal completion, failure or cancellation, so even a cancelled older job
            // posts DONE.
            requestJob?.invokeOnCompletion { state.postValue(State.DONE) }
        }

    }

    /**
     * Any code containing "zh" becomes "zh"; every other code passes through unchanged.
     */
    private fun convertLanguageCode(languageCode: String): String {
        return when {
            languageCode.contains("zh") -> "zh"
            else -> languageCode
        }
    }

    /**
     * Uses selectedSourceLanguage rather than sourceLanguage.value, and guests never get a
     * language pair.
     */
    private fun refreshLanguagePair() {
        val sLangId = selectedSourceLanguage()?.id
        val tLangId = targetLanguage.value?.id

        if (!UserCache.isGuest() && sLangId != null && tLangId != null) {
            getLanguagePairResult().setValueIfChanged(LanguagePair(sLangId, tLangId))
        }
    }

    // ─────────────────────────────────────────────────────────────
    // Helper Methods
    // ─────────────────────────────────────────────────────────────

    private fun isValidGoogleResult(result: SpeechForGoogle): Boolean {
        val results = result.results
        return results != null && results.size > 0 &&
                results[0].alternatives != null && results[0].alternatives.size > 0
    }

    /**
     * Disposes the EventBus subscription so events stop reaching this cleared ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    // ─────────────────────────────────────────────────────────────
    // Companion Object
    // ─────────────────────────────────────────────────────────────

    companion object {
        /**
         * 3 MiB, that is 3,145,728 bytes, the size of audioBuffer.
         */
        private const val MAX_AUDIO_BYTES = 3 * 1024 * 1024
        /**
         * Baidu error number that clears the cached token in executeBaiduSTT.
         */
        private const val BAIDU_ERROR_CODE_EXPIRED = 3302
        /**
         * Matches the ASCII comma, the full-width comma and the period.
         */
        private val PUNCTUATION_REGEX = "[,，.]".toRegex()
    }
}
