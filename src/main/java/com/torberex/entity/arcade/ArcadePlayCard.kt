/*
 * Gson mapping of one card served for play: its ids, type strings, Points, the ArcadeContent to
 * work on and its permissions. Unlike ArcadeHistoryCard, every field is a non-nullable val.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName
import com.torberex.core.data.remote.model.arcade.Points

data class ArcadePlayCard (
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
    @SerializedName("content")
    val content: ArcadeContent,
    @SerializedName("permission")
    val permission: ArcadePermission
)
