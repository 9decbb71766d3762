/*
 * Builds a placeholder ProProofreadDetail in which every field holds a zero, empty, null or fixed
 * default value. It is meant for places that need a detail object when no real data is present.
 * The JvmName annotation fixes the generated class name, so Java callers reach the function as
 * ProProofreadDetailHeaderKt.getEmptyProProofreadDetail().
 */
@file:JvmName("ProProofreadDetailHeaderKt")

package com.torberex.presentation.pro.model

import com.torberex.domain.enums.ProCancellationReason
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.pro.ProContent
import com.torberex.domain.model.pro.ProPaymentInfoEntity
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProStatus
import com.torberex.domain.model.request.FieldEntity
import com.torberex.presentation.common.EMPTY_LANGUAGE

/**
 * Each id, price, length and progress value is zero, and each timestamp is LocalTimeStamp(0, "").
 * With isRequest false, a ProProofreadDetailHeader built on this detail takes its profile from the
 * null user, so userName and photoUrl come out as empty strings.
 */
fun getEmptyProProofreadDetail() = ProProofreadDetail(
    requestId = 0,
    isOpenApi = true,
    user = null,
    createTime = LocalTimeStamp(0, ""),
    fieldEntity = FieldEntity(0, ""),
    memo = "",
    status = ProStatus.ProRequestStatus.WaitingEstimate,
    dueDate = LocalTimeStamp(0, ""),
    assignees = listOf(),
    isRequest = false,
    paymentInfo = ProPaymentInfoEntity(
        id = 0,
        usdPrice = 0.0,
        chargedUsdPrice = 0.0,
        isPaid = false,
    ),
    progressInPercent = 0,
    content = ProContent(
        type = ProContentType.TEXT,
        title = "",
        content = "",
        attachmentFileEntities = emptyList(),
        contentLength = 0,
        youtubeContent = null
    ),
    contentLength = 0,
    paymentDueDateInMillis = 0,
    proofreader = null,
    language = EMPTY_LANGUAGE,
    sentenceEntities = emptyList(),
    cancelledReason = ProCancellationReason.Etc
)
