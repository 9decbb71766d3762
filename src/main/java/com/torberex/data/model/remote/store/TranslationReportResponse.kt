/*
 * Holds the deserialized report response: the total read from report_count and whether the item is
 * blinded.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TranslationReportResponse(
    @SerialName("report_count")
    val reportedCount: Int,
    val blinded: Boolean,
) : DataModel
