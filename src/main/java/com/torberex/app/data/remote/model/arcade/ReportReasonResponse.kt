/*
 * Gson fills id and lang_set_key by name, while JSON order_num is exposed as index.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ReportReasonResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("lang_set_key")
    val langSetKey: String,
    @SerializedName("order_num")
    val index: Int
)
