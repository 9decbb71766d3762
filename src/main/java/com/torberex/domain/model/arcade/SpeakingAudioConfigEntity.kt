/*
 * Plain data class of three integer audio settings; unlike the other arcade entities, it does not
 * implement DomainModel.
 */
package com.torberex.domain.model.arcade

data class SpeakingAudioConfigEntity(
    val samplingRate: Int,
    val bitDepth: Int,
    val maxRecordTime: Int
)
