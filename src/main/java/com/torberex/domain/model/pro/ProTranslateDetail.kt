/*
 * Holds the full detail of one pro translation request as a single immutable value that implements
 * DomainModel. It brings together the request's language pair, requester, due and payment dates,
 * payment info, attachments, assignees and progress, plus fields that may be null: memo, field,
 * YouTube content, cancellation reason and translator.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.enums.ProCancellationReason
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.Timestamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * As a data class with only val properties, its equals and hashCode compare all twenty-five
 * constructor fields, so any change must produce a new instance through copy().
 */
data class ProTranslateDetail(
    val requestId: Long,
    val isMyRequest: Boolean,
    val title: String,
    val contentType: ProContentType,
    val status: ProStatus,
    val content: String,
    val contentLength: Int,
    val fromLanguage: LanguageInfoEntity,
    val toLanguage: LanguageInfoEntity,
    val user: SimpleUserInfoEntity,
    val memo: String?,
    val dueDate: LocalTimeStamp,
    val createDate: LocalTimeStamp,
    val fieldEntity: FieldEntity?,
    val paymentInfo: ProPaymentInfoEntity,
    val attachedFiles: List<AttachmentFileEntity>,
    val assignees: List<Assignee>,
    val isChatOpen: Boolean,
    val isOpenApi: Boolean,
    val progressInPercent: Int,
    val youtubeInfo: ProYoutubeContentEntity?,
    val cancelledReason: ProCancellationReason?,
    val paymentDueDate: Timestamp,
    val translator: SimpleUserInfoEntity?,
    val serviceType: ProServiceType
) : DomainModel
