/*
 * Builds a ChatQcReason that keeps the entity id and looks up the reason and description text in
 * LangSet by their two keys.
 */
package com.torberex.presentation.arcade.model.mapper

import com.torberex.domain.model.arcade.ChatQcReasonLangSetEntity
import com.torberex.presentation.arcade.model.ChatQcReason
import com.torberex.presentation.common.langset.LangSet

fun ChatQcReasonLangSetEntity.toChatQcReason(): ChatQcReason {
    return ChatQcReason(
        id = id,
        reason = LangSet.get(langSetKey),
        description = LangSet.get(subLangSetKey)
    )
}
