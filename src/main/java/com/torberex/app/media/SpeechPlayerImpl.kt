/*
 * Speaks text through a text-to-speech engine and forwards its start and done events to the
 * registered listener. registerListener creates the engine in a lateinit field, so it must run
 * before initEngine, onPause or onDestroy. Otherwise those calls throw
 * UninitializedPropertyAccessException. Lifecycle events stop speech on pause, and stop and
 * release the engine on destroy.
 */
package com.torberex.app.media

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import tts.MicrosoftTextToSpeech
import tts.TtsCallback

class SpeechPlayerImpl : SpeechPlayer() {

    private lateinit var microsoftTTS: MicrosoftTextToSpeech

    override fun registerListener(listener: SpeechPlayer.SpeechPlayerListener) {
        this.listener = listener
        microsoftTTS = MicrosoftTextToSpeech(
            "YOUR_SUBSCRIPTION_KEY",
            object: TtsCallback {
                override fun onStart() {
                    listener.onPlaybackStart()
                }

                override fun onDone() {
                    listener.onPlaybackDone()
                }

            }
        )
    }

    override fun initEngine(text: String) {
        // When no voice matches langCode, nothing is spoken and the listener gets
        // NotSupportedLanguage instead.
        microsoftTTS.findVoice(langCode)?.let {
            microsoftTTS.speak(it, text)
        } ?: listener.onPlaybackError(
            SpeechPlayer.SpeechPlayerError.NotSupportedLanguage
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        microsoftTTS.stop()
        microsoftTTS.release()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause() {
        microsoftTTS.stop()
    }

    companion object

}
