/*
 * Decodes one proofreading language entry from JSON.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only lang_id is required; a missing id or unit_price decodes as zero.
 */
@Serializable
data class ProProofreadLanguageResponse(
    @SerialName("pro_proofreader_lang_id") val id: Long = 0L,
    @SerialName("lang_id") val langId: Int,
    @SerialName("unit_price") val unitPrice: Int = 0,
) : DataModel
