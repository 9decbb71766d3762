/*
 * Holds a decoded response carrying an id and text content, plus optional language ids and
 * rate-limit figures.
 */
package com.torberex.data.model.remote.aiplus

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so bodies may omit those keys, while id and content must be
 * present; the reset time stays an unparsed String.
 */
@Serializable
data class AiPlusMetaResponse(
    val id: String,
    @SerialName("src_lang_id") val srcLangId: Int? = null,
    @SerialName("dst_lang_id") val dstLangId: Int? = null,
    val content: String,
    @SerialName("rate_limit_reset_at") val limitResetDate: String? = null,
    @SerialName("rate_limit_max_token_count") val maxTokenCount: Int? = null,
    @SerialName("rate_limit_remaining_token_count") val remainTokenCount: Int? = null,
) : DataModel
