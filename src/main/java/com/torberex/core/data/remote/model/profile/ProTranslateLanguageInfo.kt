/*
 * Holds one paid translation language pair read from JSON by Gson: source and target language ids
 * plus a unit price.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProTranslateLanguageInfo(
    @SerializedName("dt_lang_id")
    val id: Int = 0,

    @SerializedName("src_lang_id")
    val fromLangId: Int = 0,

    @SerializedName("dst_lang_id")
    val toLangId: Int = 0,

    @SerializedName("unit_price")
    val unitPrice: Int = 0
): Serializable
