/*
 * Holds one chat message as Gson maps it from the JSON keys in each SerializedName annotation.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

/**
 * isRead is the only var, so the read flag, stored under the JSON key acked, can change after
 * parsing while every other field stays fixed.
 */
data class ProChatMessage(
    @SerializedName("_id")
    val id: String,
    @SerializedName("user_id")
    val senderId: Long,
    @SerializedName("user")
    val sender: SimpleUser?,
    @SerializedName("receiver_id")
    val receiverId: Long?,
    @SerializedName("message")
    val message: String,
    @SerializedName("send_timestamp")
    val sendTimeStamp: String,
    @SerializedName("acked")
    var isRead: Boolean,
    @SerializedName("admin")
    val isAdmin: Boolean,
    @SerializedName("type")
    val type: String,
)
