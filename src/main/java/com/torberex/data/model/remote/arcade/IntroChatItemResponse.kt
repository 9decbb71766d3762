/*
 * Decodes one intro chat entry, mapping snake_case JSON keys onto Kotlin properties.
 */
package com.torberex.data.model.remote.arcade

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only profile_url may be absent, in which case it defaults to an empty string; a missing role,
 * chat_type or text_list fails decoding.
 */
@Serializable
data class IntroChatItemResponse(
    @SerialName("role")
    val role: String,
    @SerialName("chat_type")
    val type: String,
    @SerialName("text_list")
    val texts: List<String>,
    @SerialName("profile_url")
    val profileUrl: String = ""
)
