/*
 * Holds a transcription with its status code and message, and classifies that code.
 */
package com.torberex.domain.model.stt

import com.torberex.domain.model.DomainModel

data class TranscriptionResult(
    val code: Int,
    val message: String,
    val transcription: Transcription,
) : DomainModel {

    /**
     * Transcription Status codes
     */
    val isError: Boolean
        get() = code in 40000..41000
    /**
     * 40011 lies inside the 40000..41000 range, so this case also sets isError.
     */
    val isNoCharacterRecognized: Boolean
        get() = code == 40011
}
