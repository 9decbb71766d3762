/*
 * Text-to-speech contract: speak text in a given language, stop, and observe playback state and
 * completion.
 */
package com.torberex.presentation.common.tts

interface TtsPlayer {

    fun speak(text: String, languageCode: String)

    fun stop()

    fun setOnDoneListener(listener: () -> Unit)

    fun setOnStateChangeListener(listener: (isPlaying: Boolean) -> Unit)

    enum class Error {
        NotInitialized, NotSupportedLanguage
    }

}
