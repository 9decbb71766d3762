/*
 * Gson-mapped application for one source-to-destination language pair; being Serializable, every
 * field must stay a serializable type.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProApplyLanguageInfo(
    @SerializedName("pt_apply_id")
    val id: Long,
    @SerializedName("src_lang_id")
    val fromLangId: Int,
    @SerializedName("dst_lang_id")
    val toLangId: Int,
    @SerializedName("status")
    val status: String
): Serializable
