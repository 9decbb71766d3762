/*
 * Decodes one reason entry from JSON, mapping snake_case keys onto Kotlin properties.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sub_lang_set_key may be missing, since it defaults to null; id and lang_set_key must be
 * present.
 */
@Serializable
data class ChatQcReasonResponse(
    val id: Long,
    @SerialName("lang_set_key")
    val langSetKey: String,
    @SerialName("sub_lang_set_key")
    val subLangSetKey: String? = null
) : DataModel
