package com.torberex.presentation.common.model

import com.torberex.presentation.common.langset.LangSet

/**
 * What a report selector offers for another user's result: report the contents or block the
 * user. [id] is the position in the selector, which lists [values] in declaration order.
 */
enum class BlockType(private val messageKey: String) {
    BlockContents("block_contents"),
    BlockUser("block_user");

    val id: Int get() = ordinal

    /** The LangSet text shown in the selector. */
    val message: String get() = LangSet[messageKey]
}
