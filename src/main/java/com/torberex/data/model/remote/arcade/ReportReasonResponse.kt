/*
 * Decodes one report reason from JSON; none of the three fields has a default, so each key must be
 * present.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReportReasonResponse(
    @SerialName("id") val id: Long,
    @SerialName("lang_set_key") val langSetKey: String,
    @SerialName("order_num") val index: Int
) : DataModel
