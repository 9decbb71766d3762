/*
 * Decoded remote free-request status: language-set number, share URL and the monthly free requests
 * remaining.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FreeRequestResponse(
    @SerialName("lang_set_no")
    val langSetNo: Int,
    @SerialName("share_url")
    val shareUrl: String,
    @SerialName("monthly_free_cnt_remained")
    val count: Int
) : DataModel {
    /**
     * Recomputed on each access, so a zero or negative count means unavailable.
     */
    val isAvailable get() = count > 0
}
