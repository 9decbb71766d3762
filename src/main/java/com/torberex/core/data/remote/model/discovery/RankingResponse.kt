/*
 * Wraps the JSON "list" array of Rank entries in one response object.
 */
package com.torberex.core.data.remote.model.discovery

import com.google.gson.annotations.SerializedName

data class RankingResponse(
    @SerializedName("list")
    val list: List<Rank>
)
