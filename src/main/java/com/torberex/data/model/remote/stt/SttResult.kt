/*
 * Serializable wrapper nesting SttMeta with SttData; decoding fails if either is absent.
 */
package com.torberex.data.model.remote.stt

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable
data class SttResult(
    val meta: SttMeta,
    val data: SttData
): DataModel
