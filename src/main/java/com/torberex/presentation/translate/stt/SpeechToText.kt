/*
 * Contract for speech-to-text engines: submit an audio file, get back its transcript text.
 */
package com.torberex.presentation.translate.stt

import java.io.File

interface SpeechToText {

    suspend fun submit(
        file: File,
        sampleRate: Int,
        languageCode: String,
    ): String

}
