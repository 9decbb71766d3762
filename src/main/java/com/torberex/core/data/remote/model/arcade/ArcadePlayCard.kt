/*
 * Holds one arcade play card as Gson maps it from JSON, each property bound to the key named in
 * its SerializedName annotation.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * chatInfo is the only nullable property, so a card without chat data carries null there.
 */
data class ArcadePlayCard(
    @SerializedName("id")
    val id: Long,
    @SerializedName("arcade_user_id")
    val arcadeUserId: Int,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("resource_type")
    val resourceType: String,
    @SerializedName("qc_type")
    val qcType: String,
    @SerializedName("points")
    val points: Points,
    @SerializedName("point_rate")
    val pointRate: Int,
    @SerializedName("content")
    val content: ArcadeContent,
    @SerializedName("permission")
    val permission: ArcadePermission,
    @SerializedName("chat_info")
    val chatInfo: ChatInfo?
)
