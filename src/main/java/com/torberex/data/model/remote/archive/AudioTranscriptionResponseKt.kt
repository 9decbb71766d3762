/*
 * Maps a transcription response onto the domain entity.
 */
@file:JvmName("AudioTranscriptionResponseKt")

package com.torberex.data.model.remote.archive

import com.torberex.domain.model.lite.AudioTranscriptionEntity

/**
 * Passes id and transcription positionally and unchanged.
 */
internal fun AudioTranscriptionResponse.toDomain() = AudioTranscriptionEntity(id, transcription)
