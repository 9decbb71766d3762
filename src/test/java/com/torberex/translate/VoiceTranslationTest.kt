package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.app.composeClick
import com.torberex.app.composeClickables
import com.torberex.presentation.translate.audio.AudioTranslationFragment
import com.torberex.presentation.translate.audio.AudioTranslationIntent
import com.torberex.presentation.translate.audio.AudioTranslationState
import com.torberex.presentation.translate.audio.AudioTranslationViewModel
import com.torberex.presentation.translate.audio.result.AudioTranslationResultFragment
import com.torberex.presentation.translate.audio.result.AudioTranslationResultState
import com.torberex.presentation.translate.audio.result.AudioTranslationResultViewModel
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import com.torberex.presentation.translate.model.RecordingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog

/**
 * Voice translation: the voice screen records what a microphone hears (Robolectric's AudioRecord,
 * fed a spoken English phrase), posts the recording to the stand-in server's speech recognizer, and
 * the result screen shows the recognized text and its translation through the server; where nothing is
 * recognized, the voice screen offers to record again.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceTranslationTest {

    private val app = AppHarness()

    @After
    fun stop() {
        ShadowAudioRecord.clearSource()
        app.stop()
    }

    @Test
    fun aRecordingIsRecognizedAndTranslated() {
        speakOnVoiceScreen(from = 17, to = 52)
        app.awaitUntil("the result screen", timeoutMs = 90_000) { app.currentScreen is AudioTranslationResultFragment && app.currentScreen!!.isResumed }
        val result = viewModelOf<AudioTranslationResultViewModel>(app.currentScreen!!)
        fun success() = result.state.value as? AudioTranslationResultState.Success
        app.awaitUntil("the translation", timeoutMs = 90_000) { success()?.trInfo?.translation?.isNotBlank() == true }
        assertEquals("good morning", success()!!.sttResult)
        assertEquals("buenos días", success()!!.trInfo.translation.removeSuffix("...").trim())
    }

    /** The recognizer has no Spanish models: nothing is recognized, and the voice screen offers to record again. */
    @Test
    fun aRecordingWithNothingRecognizedOffersToRecordAgain() {
        val voice = speakOnVoiceScreen(from = 52, to = 17)
        fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        app.awaitUntil("the record-again dialog", timeoutMs = 90_000) {
            dialog()?.let { d -> composeClickables(d).any { it.first.contains("Record again") } } == true
        }
        assertTrue(app.currentScreen is AudioTranslationFragment)
        composeClick(dialog()!!, "Record again")
        app.awaitUntil("a new recording") { (voice.state.value as? AudioTranslationState.Success)?.recordState is RecordingState.Recording }
        voice.dispatch(AudioTranslationIntent.OnClickStopRecording)
    }

    /** Opens the voice screen for [from] → [to], records the spoken phrase and stops; returns the screen's model. */
    private fun speakOnVoiceScreen(from: Int, to: Int): AudioTranslationViewModel {
        app.start()
        app.pickTranslatePair(from, to)
        app.awaitUntil("the home tab") { app.screen<TranslateHomeFragment>() != null }
        val home = viewModelOf<TranslateHomeViewModel>(app.screen<TranslateHomeFragment>()!!)
        app.awaitUntil("the translate home") { home.state.value is TranslateHomeState.Success }
        home.dispatch(TranslateHomeIntent.OnClickNavigateToAudioTr)
        app.awaitUntil("the voice screen") { app.currentScreen is AudioTranslationFragment && app.currentScreen!!.isResumed }
        val voice = viewModelOf<AudioTranslationViewModel>(app.currentScreen!!)
        app.awaitUntil("the voice screen's languages") { voice.state.value is AudioTranslationState.Success }

        val microphone = Microphone(javaClass.getResourceAsStream("/speech/good_morning.wav")!!.readBytes())
        ShadowAudioRecord.setSourceProvider { microphone }
        voice.dispatch(AudioTranslationIntent.OnClickStartRecording)
        app.awaitUntil("the phrase to be spoken") { microphone.spoken }
        voice.dispatch(AudioTranslationIntent.OnClickStopRecording)
        return voice
    }

    /** Hears a 16-bit mono WAV's samples in real time, as a microphone would, then silence. */
    internal class Microphone(wav: ByteArray) : ShadowAudioRecord.AudioRecordSource {
        private val samples = wav.copyOfRange(44, wav.size)
        @Volatile private var heard = 0
        val spoken get() = heard >= samples.size

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInBytes * 1000L / 32_000)
            for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = samples.getOrElse(heard + i) { 0 }
            heard += sizeInBytes
            return sizeInBytes
        }
    }
}
