/*
 * Models archived pro translation entries as one sealed family, where the shared interface adds a
 * language pair and service type to ProFeed. Each nested data class sets every inherited property
 * through its constructor. The two variants differ only in their status type and in whether they
 * are a participate feed or a request feed.
 */
package com.torberex.domain.model.archive

import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguagePair
import com.torberex.domain.model.pro.Assignee
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.model.pro.ProPaymentInfoEntity
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * Because the interface is sealed, its implementations are fixed at compile time, so a when over
 * this type can be checked for exhaustiveness.
 */
sealed interface ProTranslationFeed : ProFeed {

    val languagePair: LanguagePair
    val serviceType: ProServiceType

    /**
     * The status must be a ProParticipateStatus, so a request status cannot be stored here.
     */
    data class ProTrParticipateFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val dueDate: LocalTimeStamp,
        override val assignees: List<Assignee>,
        override val isOpenApi: Boolean,
        override val paymentInfo: ProPaymentInfoEntity,
        override val progressInPercent: Int,
        override val matchedPro: SimpleUserInfoEntity?,
        override val content: ProContent,
        override val languagePair: LanguagePair,
        override val serviceType: ProServiceType,
        override val status: ProStatus.ProParticipateStatus,
    ) : ProTranslationFeed, ProParticipateFeed

    /**
     * Has the same fields as the participate variant except for the status type and the
     * ProRequestFeed supertype.
     */
    data class ProTrRequestFeed(
        override val id: Long,
        override val user: SimpleUserInfoEntity?,
        override val createTime: LocalTimeStamp,
        override val fieldEntity: FieldEntity,
        override val dueDate: LocalTimeStamp,
        override val assignees: List<Assignee>,
        override val isOpenApi: Boolean,
        override val paymentInfo: ProPaymentInfoEntity,
        override val progressInPercent: Int,
        override val matchedPro: SimpleUserInfoEntity?,
        override val content: ProContent,
        override val languagePair: LanguagePair,
        override val serviceType: ProServiceType,
        override val status: ProStatus.ProRequestStatus,
    ) : ProTranslationFeed, ProRequestFeed
}
