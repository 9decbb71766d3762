/*
 * A stateless singleton copies id and transcription from an AudioTranscriptionResponse into an
 * AudioTranscription, with no default for either value.
 */
package com.torberex.data.mapper.lite

import com.torberex.data.mapper.Mapper
import com.torberex.data.model.remote.archive.AudioTranscriptionResponse
import com.torberex.domain.model.lite.AudioTranscription

object AudioTranscriptionMapper : Mapper<AudioTranscriptionResponse, AudioTranscription> {
    override fun mapDomain(input: AudioTranscriptionResponse): AudioTranscription =
        AudioTranscription(
            id = input.id,
            transcription = input.transcription
        )
}
