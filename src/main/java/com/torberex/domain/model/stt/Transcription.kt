/*
 * Gives transcribed text its own type, distinct from other strings.
 */
package com.torberex.domain.model.stt

import com.torberex.domain.model.DomainModel

@JvmInline
value class Transcription(val value: String) : DomainModel
