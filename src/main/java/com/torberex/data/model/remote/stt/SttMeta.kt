/*
 * Serializable code and message pair; decoding requires both fields.
 */
package com.torberex.data.model.remote.stt

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class SttMeta (
    val code: Int,
    val message: String
): DataModel
