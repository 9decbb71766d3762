/*
 * Holds one archived sentence decoded from JSON; defaults let any missing field still decode.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SentenceResponse(
    @SerialName("idx") val index: Long = -1,
    val content: String = "",
    val editable: String = "",
) : DataModel
