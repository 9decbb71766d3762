/*
 * Models proofreading archive entries as a sealed hierarchy with two data-class variants, one for
 * the request side and one for the participate side. Both variants carry the same fields apart
 * from the type of status. They add a language and a sentence list to the properties inherited
 * from ProFeed. Because the interface is sealed, a `when` over ProProofreadFeed only has these two
 * cases to cover. Equality, hashCode and copy come from the data classes and use all fourteen
 * constructor properties.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.model.pro.ProPaymentInfoEntity
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

sealed interface ProProofreadFeed : ProFeed {
    val language: LanguageInfoEntity
    val sentenceEntities: List<SentenceEntity>

    /**
     * Request-side variant: implementing ProRequestFeed forces status to be a ProRequestStatus, so
     * a participate status can never be stored here.
     */
    data class ProPfRequestFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val dueDate: LocalTimeStamp,
        override val assignees: List<Assignee>,
        override val isOpenApi: Boolean,
        override val paymentInfo: ProPaymentInfoEntity,
        override val progressInPercent: Int,
        override val content: ProContent,
        override val matchedPro: SimpleUserInfoEntity?,
        override val language: LanguageInfoEntity,
        override val sentenceEntities: List<SentenceEntity>,
        override val status: ProStatus.ProRequestStatus
    ) : ProRequestFeed, ProProofreadFeed

    /**
     * Mirrors the request variant field for field; it differs only in typing status as
     * ProParticipateStatus and belonging to ProParticipateFeed instead of ProRequestFeed.
     */
    data class ProPfParticipateFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val dueDate: LocalTimeStamp,
        override val assignees: List<Assignee>,
        override val isOpenApi: Boolean,
        override val paymentInfo: ProPaymentInfoEntity,
        override val progressInPercent: Int,
        override val content: ProContent,
        override val matchedPro: SimpleUserInfoEntity?,
        override val language: LanguageInfoEntity,
        override val sentenceEntities: List<SentenceEntity>,
        override val status: ProStatus.ProParticipateStatus
    ) : ProParticipateFeed, ProProofreadFeed
}
