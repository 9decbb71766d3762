/*
 * Splits chat QC reasons into appropriate and inappropriate lists, either of which may be null.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatQcReasonSet(
    @SerializedName("appropriate")
    val appropriate: List<ChatQcReason>?,
    @SerializedName("inappropriate")
    val inappropriate: List<ChatQcReason>?
)
