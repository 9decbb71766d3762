/*
 * Models the JSON object whose "objection_reason_list" array holds the reasons, each decoded as an
 * ArcadeObjectionReasonResponse.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeObjectionReasonsWrapper(
    @SerialName("objection_reason_list")
    val items: List<ArcadeObjectionReasonResponse>,
) : DataModel
