/*
 * Describes one language entry that Gson decodes from JSON, binding each property to its wire key
 * through SerializedName. Every capability flag is kept as a raw string, and nothing here turns it
 * into a boolean.
 */
package com.torberex.core.data.remote.model.language

import com.google.gson.annotations.SerializedName

/**
 * This is a plain data holder with no logic, so callers must read the flag strings themselves; the
 * is-named properties are String, not Boolean.
 */
data class LanguageResponse(
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("lang_code")
    val langCode: String,
    @SerializedName("lang_org")
    val langOrigin: String,
    @SerializedName("support_tr")
    val isSupportTr: String,
    @SerializedName("crowd_tr")
    val isCrowdTr: String,
    @SerializedName("crowd_pf")
    val isCrowdPf: String,
    @SerializedName("pro_tr")
    val isProTr: String,
    @SerializedName("discovery")
    val isDiscovery: String,
    @SerializedName("video_tr")
    val isVideoTr: String,
    @SerializedName("pro_pf")
    val isProPf: String,
    @SerializedName("support_arcade")
    val isSupportArcade: String,
    @SerializedName("native_lang")
    val isNativeLang: String,
    @SerializedName("support_lang_set")
    val isSupportLangSet: String,
    @SerializedName("lang_local")
    val langLocal: String
)
