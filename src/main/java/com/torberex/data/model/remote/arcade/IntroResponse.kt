/*
 * Deserializes the intro payload's "intro_messages" array into a list of chat items.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IntroResponse(
    @SerialName("intro_messages")
    val chats: List<IntroChatItemResponse>
) : DataModel
