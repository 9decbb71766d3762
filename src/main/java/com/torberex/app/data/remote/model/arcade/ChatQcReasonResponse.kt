/*
 * Holds one reason entry: a numeric id, a langSetKey string and a subLangSetKey that may be null.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatQcReasonResponse(
    @SerializedName("id")
    val id: Long,
    @SerializedName("lang_set_key")
    val langSetKey: String,
    @SerializedName("sub_lang_set_key")
    val subLangSetKey: String?
)
