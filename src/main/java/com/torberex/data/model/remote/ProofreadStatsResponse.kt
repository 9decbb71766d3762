/*
 * Holds proofreading stats decoded from remote JSON; no field has a default, so each key must be
 * present.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProofreadStatsResponse(
    @SerialName("cp_lang_id") val id: Long,
    @SerialName("lang_org") val languageOrigin: String,
    @SerialName("selected_score") val earnPoint: Long
) : DataModel
