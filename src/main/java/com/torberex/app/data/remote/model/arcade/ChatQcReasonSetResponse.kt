/*
 * Splits reason entries into appropriate and inappropriate lists. Each list is nullable, so
 * callers must handle an absent list apart from an empty one.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatQcReasonSetResponse(
    @SerializedName("appropriate")
    val appropriate: List<ChatQcReasonResponse>?,
    @SerializedName("inappropriate")
    val inappropriate: List<ChatQcReasonResponse>?
)
