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
 * A placeholder detail with zero ids, prices and timestamps, empty strings and lists, and a null
 * user and proofreader. Because isRequest is false, a header built from it takes user as its
 * profile, which gives an empty name and photo.
 */
val emptyProProofreadDetail = ProProofreadDetail(
    id = 0,
    isOpenApi = true,
    user = null,
    createTime = LocalTimeStamp(0, ""),
    language = FieldEntity(0, ""),
    memo = "",
    status = ProStatus.ProRequestStatus.WaitingEstimate,
    dueDate = LocalTimeStamp(0, ""),
    assignees = listOf(),
    isRequest = false,
    paymentInfo = ProPaymentInfoEntity(
        cost = 0,
        leverage = 0.0,
        assigneeLeverage = 0.0,
        isBrowserTest = false,
    ),
    price = 0,
    content = ProContent(
        type = ProContentType.TEXT,
        extra = "",
        origin = "",
        attachment = emptyList(),
        sceneObjectKey = 0,
        sceneURL = null
    ),
    progressInPercent = 0,
    chatRoomId = 0,
    proofreader = null,
    country = EMPTY_LANGUAGE,
    categories = emptyList(),
    cancellationReason = ProCancellationReason.Etc
)
