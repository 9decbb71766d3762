/*
 * Gathers the request, user, status, payment, content and sentence data for one requestId into a
 * single immutable value that implements DomainModel; it has no behaviour of its own, so callers
 * build it whole and read its fields directly.
 */
package com.torberex.domain.model.pro

import com.torberex.domain.enums.ProCancellationReason
import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.request.FieldEntity
import com.torberex.domain.model.request.SentenceEntity
import com.torberex.domain.model.request.SimpleUserInfoEntity

/**
 * As a data class it gets equals, hashCode and copy over all nineteen constructor fields, so
 * changing one field means copy rather than mutation; user, proofreader and cancelledReason may be
 * null, and paymentDueDateInMillis is a plain Long, unlike the LocalTimeStamp fields createTime
 * and dueDate.
 */
data class ProProofreadDetail(
    val requestId: Long,
    val isRequest: Boolean,
    val user: SimpleUserInfoEntity?,
    val createTime: LocalTimeStamp,
    val fieldEntity: FieldEntity,
    val memo: String,
    val status: ProStatus,
    val dueDate: LocalTimeStamp,
    val assignees: List<Assignee>,
    val isOpenApi: Boolean,
    val paymentInfo: ProPaymentInfoEntity,
    val progressInPercent: Int,
    val content: ProContent,
    val contentLength: Int,
    val paymentDueDateInMillis: Long,
    val proofreader: SimpleUserInfoEntity?,
    val language: LanguageInfoEntity,
    val sentenceEntities: List<SentenceEntity>,
    val cancelledReason: ProCancellationReason?,
): DomainModel
