/*
 * Carries a card's history count from a JSON response, where total_count may be absent.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent total_count key decodes to null through the default value.
 */
@Serializable
data class ArcadeImageCollectCardHistoryResponse(
    @SerialName("total_count")
    val totalCount: Int? = null
) : DataModel
