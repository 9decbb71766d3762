/*
 * Immutable domain value that pairs an integer id with its transcription text.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

data class AudioTranscriptionEntity(val id: Int, val transcription: String) : DomainModel
