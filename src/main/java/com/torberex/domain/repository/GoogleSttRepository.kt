/*
 * Declares one suspending call that sends encoded audio with format, language, sample rate and
 * credentials for Google speech recognition.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.translate.GoogleSTT

interface GoogleSttRepository {
    suspend fun speechWithGoogle(
        contentType: String,
        signature: String,
        packageName: String,
        encoding: String,
        langCode: String,
        sampleRate: Int,
        contents: String,
        apiKey: String
    ): GoogleSTT

}
