package com.torberex.presentation.pro.requestsummary

import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.presentation.common.pro.merge

/**
 * isMatched becomes true once a translator is assigned. The summary shows the deadline only in
 * that case.
 */
fun ProTranslateDetail.toRequestSummaryParams() =
    ProRequestSummaryParams(
        requestId = requestId,
        type = RequestType.Translation,
        isMatched = translator != null,
        contentType = contentType,
        fromLanguage = fromLanguage,
        toLanguage = toLanguage,
        createDate = createDate,
        dueDate = dueDate,
        fieldEntity = fieldEntity,
        memo = memo,
        content = content,
        contentLength = contentLength,
        attachedFiles = attachedFiles,
        youtubeInfo = youtubeInfo,
        serviceType = serviceType
    )

/**
 * Proofreading has one language, so toLanguage keeps its default. Service type is always None, and
 * the sentences are merged into a single content text.
 */
fun ProProofreadDetail.toRequestSummaryParams() =
    ProRequestSummaryParams(
        requestId = requestId,
        type = RequestType.Proofread,
        isMatched = proofreader != null,
        contentType = content.type,
        fromLanguage = language,
        createDate = createTime,
        dueDate = dueDate,
        fieldEntity = fieldEntity,
        memo = memo,
        content = sentenceEntities.merge(),
        contentLength = contentLength,
        attachedFiles = content.attachmentFileEntities,
        youtubeInfo = content.youtubeContent,
        serviceType = ProServiceType.None,
    )
