/*
 * Top-level ranking payload: one product id and its list of ranking periods.
 */
package com.torberex.app.data.remote.model.store

import com.google.gson.annotations.SerializedName

data class DonorRankResponse(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("rank")
    val rankHistories: List<RankHistoryResponse>
)
