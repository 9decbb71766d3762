/*
 * Holds one objection reason as read by Gson from the id, lang_set_key and order_num JSON keys.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeObjectionReasonResponse(
    @SerializedName("id")
    val reasonId: Long,
    @SerializedName("lang_set_key")
    val langSetKey: String,
    @SerializedName("order_num")
    val orderNum: Int,
)
