/*
 * Picks a voice for a language code and forwards speaking, stopping, shutdown and listener
 * registration to a Synthesizer. setLanguage must succeed before speak, or speak's check fails.
 */
package com.torberex.presentation.common.tts.microsoft

class MicrosoftTts {

    private val synthesizer = Synthesizer()
    private lateinit var langCode: String

    fun setLanguage(languageCode: String): Boolean {
        // The first key that contains the code, ignoring case, wins, so "EN" matches a key
        // "en-US". If nothing matches, the method returns false and keeps any earlier choice.
        langCode = supportedVoices.keys.firstOrNull { lang ->
            lang.lowercase().contains(languageCode.lowercase())
        } ?: return false

        return true
    }

    suspend fun speak(text: String) {
        check(::langCode.isInitialized) { "Locale must be set before speak invoked!" }
        val voice = supportedVoices[langCode] ?: return

        synthesizer.speak(text, voice)
    }

    fun setStateListener(listener: (Boolean) -> Unit) {
        synthesizer.setStateListener(listener)
    }

    fun setDoneListener(listener: () -> Unit) {
        synthesizer.setDoneListener(listener)
    }

    fun stop() = synthesizer.stop()

    fun shutdown() = synthesizer.shutdown()
}
