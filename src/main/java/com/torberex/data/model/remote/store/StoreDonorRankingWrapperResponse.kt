/*
 * Serializable JSON wrapper pairing a product id with its list of ranking periods, which are read
 * from the rank key.
 */
package com.torberex.data.model.remote.store

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreDonorRankingWrapperResponse(
    @SerialName("product_id") val productId: String,
    @SerialName("rank") val rankings: List<StoreDonorRankingResponse>
) : DataModel
