/*
 * Gives chat messages a common set of id, text, timestamp and optional sender, with nested
 * data-class variants told apart by type. Of these, only Me has a mutable read flag; changing it
 * alters that object's equals and hashCode.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * Not sealed, so a when over the variants needs an else branch.
 */
interface ProofreadChatMessage : DomainModel {

    val messageId: Long
    val message: String
    val sendTimeStamp: LocalTimeStamp
    /**
     * Nullable in every variant, so readers must handle a missing sender.
     */
    val sender: SimpleUserInfoEntity?

    data class Me(
        override val messageId: Long,
        override val message: String,
        override val sendTimeStamp: LocalTimeStamp,
        override val sender: SimpleUserInfoEntity?,
        var isRead: Boolean,
    ) : ProofreadChatMessage

    data class Opponent(
        override val messageId: Long,
        override val message: String,
        override val sendTimeStamp: LocalTimeStamp,
        override val sender: SimpleUserInfoEntity?
    ) : ProofreadChatMessage

    /**
     * Has the same fields as Opponent; the two differ only by class.
     */
    data class Notice(
        override val messageId: Long,
        override val message: String,
        override val sendTimeStamp: LocalTimeStamp,
        override val sender: SimpleUserInfoEntity?
    ) : ProofreadChatMessage
}
