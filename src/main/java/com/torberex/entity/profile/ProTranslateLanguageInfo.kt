/*
 * Gson-mapped translation language pair with a unit price; every field defaults to 0, and the
 * class is Serializable.
 */
package com.torberex.entity.profile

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
