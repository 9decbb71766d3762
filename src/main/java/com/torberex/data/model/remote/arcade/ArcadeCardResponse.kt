/*
 * Defines how a remote arcade card decodes with kotlinx.serialization, mapping snake_case keys to
 * properties.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key takes its default: -1 for ids, empty strings, null for nested objects, and
 * pointRate 1; the JSON key "chat_info" fills chatMeta.
 */
@Serializable
data class ArcadeCardResponse(
    val id: Long = -1L,
    @SerialName("arcade_user_id")
    val arcadeUserId: Int = -1,
    @SerialName("card_type")
    val cardType: String = "",
    @SerialName("qc_type")
    val qcType: String = "",
    val points: ArcadeCardPointResponse? = null,
    @SerialName("point_rate")
    val pointRate: Int = 1,
    val content: ArcadeCardContentResponse? = null,
    val permission: ArcadeCardPermissionResponse? = null,
    @SerialName("chat_info")
    val chatMeta: ArcadeChatMetaResponse? = null
) : DataModel
