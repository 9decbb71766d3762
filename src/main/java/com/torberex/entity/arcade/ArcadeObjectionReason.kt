/*
 * Gson mapping of one objection reason: its id and its lang_set_key string.
 */
package com.torberex.entity.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeObjectionReason (
    @SerializedName("id")
    val reasonId : Long,
    @SerializedName("lang_set_key")
    val langSetKey : String
)
