/*
 * Carries a sub-level number and its experience value, decoded from the JSON keys sub_level and
 * exp.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubLevelInfoResponse(
    @SerialName("sub_level") val subLevel: Int,
    @SerialName("exp") val subLevelExp: Int
) : DataModel
