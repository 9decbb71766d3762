/*
 * Splits reason entries into appropriate and inappropriate lists decoded from JSON.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

/**
 * Either key may be absent and then decodes as null, which is distinct from an empty list.
 */
@Serializable
data class ChatQcReasonsResponse(
    val appropriate: List<ChatQcReasonResponse>? = null,
    val inappropriate: List<ChatQcReasonResponse>? = null
) : DataModel
