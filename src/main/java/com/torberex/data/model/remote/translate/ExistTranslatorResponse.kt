/*
 * Serializable DataModel carrying a source and destination language id with an exists flag.
 */
package com.torberex.data.model.remote.translate

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ExistTranslatorResponse(
    @SerialName("src_lang_id") val srcLangId: Long,
    @SerialName("dst_lang_id") val dstLangId: Long,
    @SerialName("exists") val exists: String
) : DataModel
