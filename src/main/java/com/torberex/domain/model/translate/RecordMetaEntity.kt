/*
 * Records the channel, sampling rate and bit depth of an audio recording.
 */
package com.torberex.domain.model.translate

import com.torberex.domain.model.DomainModel

data class RecordMetaEntity(
    val channel: Int,
    val samplingRate: Int,
    val bitDepth: Int
) : DomainModel
