/*
 * Decoded remote FAQ entry with its nested category.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only parentFaqId may be JSON null; id and parentFaqId read from snake_case wire keys.
 */
@Serializable
data class FaqResponse(
    @SerialName("faq_id")
    val id: Long,
    val question: String,
    val answer: String,
    @SerialName("parent_faq_id")
    val parentFaqId: Long?,
    val priority: Double,
    val category: CategoryResponse
) : DataModel
