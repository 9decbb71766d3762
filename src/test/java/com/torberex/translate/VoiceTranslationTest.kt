package com.torberex.translate

import com.torberex.app.AppHarness
import com.torberex.presentation.translate.audio.AudioTranslationFragment
import com.torberex.presentation.translate.audio.AudioTranslationFragmentDirections
import com.torberex.presentation.translate.audio.AudioTranslationState
import com.torberex.presentation.translate.audio.AudioTranslationViewModel
import com.torberex.presentation.translate.audio.result.AudioTranslationResultFragment
import com.torberex.presentation.translate.audio.result.AudioTranslationResultState
import com.torberex.presentation.translate.audio.result.AudioTranslationResultViewModel
import com.torberex.presentation.translate.home.TranslateHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeIntent
import com.torberex.presentation.translate.home.TranslateHomeState
import com.torberex.presentation.translate.home.TranslateHomeViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Voice translation up to the app's own code: recording and speech recognition are outside things
 * (a microphone and a speech service), so the test hands the recorded transcript on to the result
 * screen as the voice screen does when a recording ends, and the result screen translates it
 * through the server.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceTranslationTest {

    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun aRecordedTranscriptIsTranslated() {
        app.start()
        app.pickTranslatePair(17, 52)
        app.awaitUntil("the home tab") { app.screen<TranslateHomeFragment>() != null }
        val home = viewModelOf<TranslateHomeViewModel>(app.screen<TranslateHomeFragment>()!!)
        app.awaitUntil("the translate home") { home.state.value is TranslateHomeState.Success }
        home.dispatch(TranslateHomeIntent.OnClickNavigateToAudioTr)
        app.awaitUntil("the voice screen") { app.currentScreen is AudioTranslationFragment && app.currentScreen!!.isResumed }
        val voice = viewModelOf<AudioTranslationViewModel>(app.currentScreen!!)
        app.awaitUntil("the voice screen's languages") { voice.state.value is AudioTranslationState.Success }

        // What the voice screen hands on when a recording of "Hello" ends.
        val recording = File(app.activity.cacheDir, "recording.wav").apply { writeBytes(ByteArray(3200)) }
        app.navController.navigate(
            AudioTranslationFragmentDirections.actionAudioTranslationToAudioTranslationResult(
                "Hello", recording.path, 1000f, 1200L, 300L, false, 0
            )
        )
        app.awaitUntil("the result screen") { app.currentScreen is AudioTranslationResultFragment && app.currentScreen!!.isResumed }
        val result = viewModelOf<AudioTranslationResultViewModel>(app.currentScreen!!)
        fun success() = result.state.value as? AudioTranslationResultState.Success
        app.awaitUntil("the translation", timeoutMs = 90_000) { success()?.trInfo?.translation?.isNotBlank() == true }
        assertEquals("Hola", success()!!.trInfo.translation.removeSuffix("...").trim())
    }
}
