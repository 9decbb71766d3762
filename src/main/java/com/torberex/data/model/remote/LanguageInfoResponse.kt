/*
 * Describes the JSON shape of one language entry from the remote API, using kotlinx.serialization
 * to map its snake_case keys to Kotlin property names and marking it as a DataModel.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every flag-like field is kept as the raw string sent by the server, not parsed to a boolean. No
 * property has a default, so a missing key makes decoding throw.
 */
@Serializable
data class LanguageInfoResponse(
    @SerialName("lang_id")
    val id: Int,
    @SerialName("language")
    val name: String,
    @SerialName("lang_code")
    val code: String,
    @SerialName("lang_org")
    val origin: String,
    @SerialName("lang_local")
    val local: String,
    @SerialName("native_lang")
    val isNativeLang: String,
    @SerialName("support_lang_set")
    val isSupportLangSet: String,
    @SerialName("support_tr")
    val isSupportTr: String,
    @SerialName("crowd_tr")
    val isCrowdTr: String,
    @SerialName("crowd_pf")
    val isCrowdPf: String,
    @SerialName("pro_tr")
    val isProTr: String,
    @SerialName("pro_pf")
    val isProPf: String,
    @SerialName("support_arcade")
    val isSupportArcade: String,
): DataModel
