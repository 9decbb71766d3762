/*
 * Holds one page of feed items and the before_ids string that comes with it.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class SnsResponse(
    @SerializedName("before_ids")
    val beforeIds: String?,
    @SerializedName("list")
    val list: List<Feed>,
) {
    fun isNotEmpty(): Boolean = list.isNotEmpty()
}
