/*
 * Gson reads one arcade card into this class, binding each property to a snake_case JSON key
 * through @SerializedName; points, content and permission come in as nested response objects.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * Only resourceType and chatInfo are nullable; every other field is declared non-null.
 */
data class ArcadeCardResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("arcade_user_id")
    val arcadeUserId: Int,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("resource_type")
    val resourceType: String?,
    @SerializedName("qc_type")
    val qcType: String,
    @SerializedName("points")
    val points: CardPointResponse,
    @SerializedName("point_rate")
    val pointRate: Int,
    @SerializedName("content")
    val content: CardContentResponse,
    @SerializedName("permission")
    val permission: CardPermissionResponse,
    @SerializedName("chat_info")
    val chatInfo: ChatContentResponse?
)
