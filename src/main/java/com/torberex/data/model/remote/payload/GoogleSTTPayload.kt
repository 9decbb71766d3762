/*
 * Nests a config object and an audio object into one serializable body.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.Serializable

@Serializable
data class GoogleSTTPayload(
    val config: GoogleSTTConfig,
    val audio: GoogleAudio
)
