/*
 * Holds one list of Feed items together with the before_ids string from JSON.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class SnsResponse(
    @SerializedName("before_ids")
    val beforeIds: String?,
    @SerializedName("list")
    val list: List<Feed>
) {
    fun isNotEmpty() = list.isNotEmpty()
}
