/*
 * Holds chat input length bounds, two lists of reason entries and talker names as an immutable
 * domain value.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ChatMetaDataEntity(
    val minInputLength: Int,
    val maxInputLength: Int,
    val suitableReasons: List<ChatQcReasonLangSetEntity>,
    val unsuitableReasons: List<ChatQcReasonLangSetEntity>,
    val talkers: List<String>,
) : DomainModel {
    companion object {
        /**
         * Both bounds are Integer.MIN_VALUE, so any non-negative length passes length >=
         * minInputLength but fails length <= maxInputLength.
         */
        val Empty = ChatMetaDataEntity(
            minInputLength = Integer.MIN_VALUE,
            maxInputLength = Integer.MIN_VALUE,
            suitableReasons = emptyList(),
            unsuitableReasons = emptyList(),
            talkers = emptyList(),
        )
    }
}
