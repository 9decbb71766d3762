/*
 * Report reason with a language-set key; the JSON order_num field is read into index.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ReportReason(
    @SerializedName("id")
    val id: Long,
    @SerializedName("lang_set_key")
    val langSetKey: String,
    @SerializedName("order_num")
    val index: Int
)
