/*
 * Builds derived LiveData for a recording and translation screen. Menu signals fire when a
 * language source changes, and the done flags combine the state with _udtOn or errorEvent.
 * Realtime translations are fetched in viewModelScope whenever a payload arrives. Recording ends
 * in saveAudio, which writes a WAV header and the filled part of the buffer, then starts
 * recognition.
 */
package com.torberex.app.ui.translate.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.torberex.app.data.remote.model.RealtimeTextTranslation
import com.torberex.app.domain.usecase.util.GetLanguageByIdUseCase
import com.torberex.app.ext.writeWavHeader
import com.torberex.app.legacy.ui.request.RealtimeTextTranslationLayout
import com.torberex.app.result.ResultLiveData
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import audio.AudioRecorder

open class AudioRequestViewModel : ViewModel() {

    /**
     * This runs before the property initializers declared below it, because Kotlin initializes
     * members in source order.
     */
    init {
        subscribe(::onSubscribe)
    }

    /**
     * Emits Unit on every source change, so observers treat each language change as a signal to
     * show the menu; the value itself carries nothing.
     */
    private val _showTranslatorMenu = ResultLiveData<Unit>().apply {
        addSource(_srcLanguage) { value = Unit }
    }
    private val _showTtsMenu = ResultLiveData<Unit>().apply {
        addSource(_tarLanguage) { value = Unit }
    }
    private val _speedText = _speed.map { getSpeedText(it) }
    /**
     * True for every state except STT.
     */
    private val _isPlayReady = _stateLive.map {
        it != State.STT
    }

    // Romanized text of the first realtime translation, if any
    private val _romanizedContent by lazy {
        MediatorLiveData<String>().apply {
            addSource(realtimeTextTranslations) {
                value = it?.getOrNull(0)?.contentRomanize
            }
        }
    }

    private val _nonEmptyByUser = _saveDir.map {
        it != null
    }

    /**
     * One shared updater is attached to both sources, so a change in either one re-evaluates the
     * flag. It is true only when the state is DONE and _udtOn is exactly false; a null _udtOn
     * gives false.
     */
    private val _doneState = MediatorLiveData<Boolean>().apply {
        val update: (Any?) -> Unit = {
            value = _stateLive.value == State.DONE && _udtOn.value == false
        }
        addSource(_stateLive, update)
        addSource(_udtOn, update)
    }

    // Only translators that actually exist are shown
    private val _existingTranslator = existTranslators.map { translators ->
        RealtimeTextTranslationLayout.TranslatorInfo(
            fromLanguage,
            toLanguage.value,
            translators.filter { it.exists() }
        )
    }

    private val recorder by lazy { AudioRecorder() }

    /**
     * Unlike _doneState, this ignores _udtOn and re-evaluates only on state changes, so a later
     * errorEvent change alone does not update it.
     */
    private val _doneStateSource by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(_stateLive) {
                value = it == State.DONE && errorEvent.value == null
            }
        }
    }

    suspend fun getLanguageById(langId: Int): Language {
        return withContext(Dispatchers.IO) {
            getLanguageByIdUseCase(GetLanguageByIdUseCase.Params(langId))
        }
    }

    val realtimeTextTranslations = MediatorLiveData<List<RealtimeTextTranslation>>().apply {
        addSource(realtimeTextTranslatePayload) {
            // Each payload launches its own coroutine. rmsLevel is posted true while
            // realtimeTranslateUseCase runs and false once the result is posted.
            viewModelScope.launch {
                rmsLevel.postValue(true)
                postValue(realtimeTranslateUseCase(it))
                rmsLevel.postValue(false)
            }
        }
    }

    // Animates the recognition guide text with 0 to 4 trailing dots
    private suspend fun voiceRecogIndicator() {
        val voiceRecog = "voice_recog_ing"
        var count = 0
        var frequency = 5;
        // ++count % 5 cycles through 1, 2, 3, 4 and then 0 dots, so the fifth tick shows none. The
        // loop never returns and ends only when its coroutine is cancelled during delay.
        while (true) {
            val dot = ".".repeat(++count % frequency)
            guideText.postValue("${StringCache.get(voiceRecog)}$dot")
            delay(800)
        }
    }

    private suspend fun saveAudio() {
        if (!saveDir.exists()) {
            saveDir.mkdirs()
        }

        // The header is sized from bufferOffset to match the bytes written next, and only the
        // first bufferOffset bytes of audioBuffer are written.
        FileOutputStream(audioFile).use { out ->
            val wavHeader = recorderConfig.toWavHeader(bufferOffset)
            out.writeWavHeader(wavHeader)
            out.write(audioBuffer.copyOfRange(0, bufferOffset))
        }
        // Called after use has closed the stream, so the file is complete before recognition
        // starts.
        startRecognitionAfterRecording()
    }
}
