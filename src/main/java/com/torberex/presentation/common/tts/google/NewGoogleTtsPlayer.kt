/*
 * Wraps Android's TextToSpeech engine to speak text in a requested language and to report
 * completion or errors through callbacks that can be replaced at any time. initialize must run
 * first. The engine reports readiness asynchronously, so speak fails with NotInitialized until the
 * init callback succeeds. stop and onDestroy read the lateinit engine, so calling either before
 * initialize throws.
 */
package com.torberex.presentation.common.tts.google

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.torberex.presentation.common.tts.TtsPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class NewGoogleTtsPlayer @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private lateinit var tts: TextToSpeech
    private var isInitialized = false
    private var onDoneListener: () -> Unit = {}
    private var onErrorListener: (TtsPlayer.Error) -> Unit = {}

    fun initialize() {
        tts = TextToSpeech(context) {
            // Only SUCCESS marks the engine ready, so after a failed init every later speak
            // reports NotInitialized.
            isInitialized = it == TextToSpeech.SUCCESS
        }
    }

    fun speak(text: String, languageCode: String) {
        if (!isInitialized) return onError(TtsPlayer.Error.NotInitialized)

        val result = tts.setLanguage(Locale(languageCode))
        // Any other result, such as the language being available, lets speech go ahead.
        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
            return onError(TtsPlayer.Error.NotSupportedLanguage)
        }

        // The listener is registered again on each call, and only onDone forwards. It reads
        // onDoneListener when it fires, so a listener set later still applies.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
            }

            override fun onDone(utteranceId: String?) {
                onDoneListener.invoke()
            }

            @Deprecated(message = "Deprecated in Java", replaceWith = ReplaceWith("onStop()"))
            override fun onError(utteranceId: String?) {
            }

            override fun onStop(utteranceId: String?, interrupted: Boolean) {
            }
        })

        // QUEUE_FLUSH drops whatever is playing or queued. The utterance id comes from the
        // engine's hash, so every call reuses the same id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, tts.hashCode().toString())
    }

    fun stop() = tts.stop()

    private fun onError(error: TtsPlayer.Error) {
        Timber.e(error.toString())
        onErrorListener.invoke(error)
    }

    fun setOnDoneListener(listener: () -> Unit) {
        onDoneListener = listener
    }

    fun setOnErrorListener(listener: (TtsPlayer.Error) -> Unit) {
        onErrorListener = listener
    }

    fun onDestroy() {
        if (isInitialized && tts.isSpeaking) {
            tts.stop()
        }
        isInitialized = false
        tts.shutdown()
    }
}
