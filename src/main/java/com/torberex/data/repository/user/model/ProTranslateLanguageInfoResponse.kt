/*
 * Holds one language-pair entry decoded from JSON, mapping the snake_case keys to Kotlin fields.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a zero default, so a missing key decodes to zero instead of failing.
 */
@Serializable
data class ProTranslateLanguageInfoResponse(
    @SerialName("dt_lang_id")
    val id: Long = 0L,
    @SerialName("src_lang_id")
    val fromLangId: Int = 0,
    @SerialName("dst_lang_id")
    val toLangId: Int = 0,
    @SerialName("unit_price")
    val unitPrice: Int = 0
) : DataModel
