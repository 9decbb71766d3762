/*
 * Gson-mapped, Serializable application for one source-to-target language pair, with a Long id and
 * its status kept as raw text.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProApplyLanguageInfo(
    @SerializedName("pt_apply_id") val id: Long,
    @SerializedName("src_lang_id") val fromLangId: Int,
    @SerializedName("dst_lang_id") val toLangId: Int,
    @SerializedName("status") val status: String
): Serializable
