/*
 * Gson-mapped chat message: ids, sender SimpleUser, text, a string timestamp, admin flag and type.
 */
package com.torberex.entity.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

/**
 * isRead, mapped from acked, is the only mutable field; receiverId is the only nullable one.
 */
data class ProChatMessage(
    @SerializedName("_id") val id: String,
    @SerializedName("user_id") val senderId: Long,
    @SerializedName("user") val sender: SimpleUser,
    @SerializedName("receiver_id") val receiverId: Long?,
    @SerializedName("message") val message: String,
    @SerializedName("send_timestamp") val sendTimeStamp: String,
    @SerializedName("acked") var isRead: Boolean,
    @SerializedName("admin") val isAdmin: Boolean,
    @SerializedName("type") val type: String
)
