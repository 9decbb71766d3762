/*
 * Holds one chat message of a proofreading request as decoded by kotlinx.serialization, with
 * snake_case JSON keys mapped onto Kotlin names.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if user_id, req_id or create_timestamp is missing, since they have no default;
 * both flags default to "N", and isRead can be changed after decoding.
 */
@Serializable
data class ProProofreadChatResponse(
    @SerialName("user_id")
    val userId: Long,
    @SerialName("user")
    val sender: SimpleUserResponse? = null,
    @SerialName("req_id")
    val requestId: Long,
    val title: String = "",
    val message: String = "",
    @SerialName("create_timestamp")
    val createTimestamp: Long,
    @SerialName("acked")
    var isRead: String = "N",
    @SerialName("admin")
    val isAdmin: String = "N",
) : DataModel
