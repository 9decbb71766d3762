/*
 * Describes one chat message decoded from a serialized response, mapping JSON keys such as _id,
 * user_id and acked onto Kotlin properties.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nested user may be null, and isRead is the only var, so it can change after decoding.
 */
@Serializable
data class ProChatMessageResponse(
    @SerialName("_id")
    val id: String,
    @SerialName("user_id")
    val senderId: Long,
    @SerialName("user")
    val sender: SimpleUserResponse?,
    @SerialName("message")
    val message: String,
    @SerialName("send_timestamp")
    val sendTimeStamp: String,
    @SerialName("acked")
    var isRead: Boolean,
    @SerialName("admin")
    val isAdmin: Boolean,
) : DataModel
