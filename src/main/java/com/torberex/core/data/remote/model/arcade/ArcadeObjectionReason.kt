/*
 * Maps one objection reason from JSON, reading the key id into reasonId and order_num into
 * orderNum.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeObjectionReason(
    @SerializedName("id")
    val reasonId: Long,
    @SerializedName("lang_set_key")
    val langSetKey: String,
    @SerializedName("order_num")
    val orderNum: Long
)
