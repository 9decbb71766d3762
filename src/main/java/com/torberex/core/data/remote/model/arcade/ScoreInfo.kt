/*
 * Holds the is_updated and target_date JSON fields, both kept as raw strings.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ScoreInfo(
    @SerializedName("is_updated") val updated: String,
    @SerializedName("target_date") val targetDate: String
)
