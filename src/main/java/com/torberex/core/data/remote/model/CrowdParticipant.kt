/*
 * Gson model extending SimpleUser. Id, name and photo URLs go to the parent constructor, while the
 * language ids and the nullable native, source and destination languages are fields of this class.
 */
package com.torberex.core.data.remote.model

import com.torberex.core.data.remote.model.language.UsingLanguage
import com.google.gson.annotations.SerializedName

open class CrowdParticipant(
    id: Long,
    name: String,
    globalPhotoUrl: String,
    chinaPhotoUrl: String,
    @SerializedName("system_lang_id") val systemLanguageId: Int,
    @SerializedName("native_lang_id") val nativeLanguageId: Int,
    @SerializedName("native_language") val nativeLanguage: UsingLanguage?,
    @SerializedName("src_language") val srcLanguage: UsingLanguage?,
    @SerializedName("dst_language") val dstLanguage: UsingLanguage?,
) : SimpleUser(id, name, globalPhotoUrl, chinaPhotoUrl)
