/*
 * Describes one chat QC reason by id and a lang-set key, with an optional sub key.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ChatQcReason(
    @SerializedName("id")
    val id: Int,
    @SerializedName("lang_set_key")
    val langSetKey: String,
    @SerializedName("sub_lang_set_key")
    val subLangSetKey: String?
)
