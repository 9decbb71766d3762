/*
 * Participant decoded from JSON by kotlinx.serialization: id, name and both photo URLs are
 * required, missing language ids become -1, and missing language objects become null.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import com.torberex.data.model.remote.UsingLanguageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * photo_cn_url has no SerialName, so it is read from the key photo_cn_url or, through JsonNames,
 * from photo_cn.
 */
@Serializable
data class LiteParticipantResponse(
    @SerialName("user_id")
    val id: Long,
    @SerialName("username") val name: String,
    @SerialName("photo_url") val globalPhotoUrl: String,
    @JsonNames("photo_cn")
    val photo_cn_url: String,
    @SerialName("system_lang_id") val systemLanguageId: Int = -1,
    @SerialName("native_lang_id") val nativeLanguageId: Int = -1,
    @SerialName("src_language") val srcLanguage: UsingLanguageResponse? = null,
    @SerialName("dst_language") val dstLanguage: UsingLanguageResponse? = null,
    @SerialName("native_language") val nativeLanguage: UsingLanguageResponse? = null
) : DataModel {
    /**
     * It has no backing field, so it is never serialized and always returns globalPhotoUrl.
     */
    val localizedPhotoUrl: String
        get() = globalPhotoUrl

}
