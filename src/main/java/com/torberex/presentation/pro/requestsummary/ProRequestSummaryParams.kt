/*
 * Builds one display model for the request summary screen from either a translation or a
 * proofreading detail, so the screen never needs to know which one it came from. The model is
 * Serializable so it can travel as the screen's navigation argument, and serviceTypeText turns its
 * service tier into a localized label.
 */
package com.torberex.presentation.pro.requestsummary

import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.pro.ProProofreadDetail
import com.torberex.domain.model.pro.ProTranslateDetail
import com.torberex.presentation.common.pro.merge
import com.torberex.domain.enums.ProContentType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.pro.ProYoutubeContentEntity
import com.torberex.domain.model.request.FieldEntity
import com.torberex.presentation.common.langset.LangSet
import java.io.Serializable

/**
 * A translation counts as matched once a translator is assigned; toLanguage and serviceType are
 * copied straight from the detail.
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
 * Proofreading has a single language, so toLanguage keeps its null default, and ServiceType None
 * makes serviceTypeText empty. The text comes from joining the sentence entities with merge.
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

data class ProRequestSummaryParams(
    val requestId: Long,
    val type: RequestType,
    val isMatched: Boolean,
    val contentType: ProContentType,
    val fromLanguage: LanguageInfoEntity,
    val toLanguage: LanguageInfoEntity? = null,
    val createDate: LocalTimeStamp,
    val dueDate: LocalTimeStamp,
    val fieldEntity: FieldEntity?,
    val memo: String?,
    val content: String = "",
    val contentLength: Int,
    val attachedFiles: List<AttachmentFileEntity>,
    val youtubeInfo: ProYoutubeContentEntity?,
    val serviceType: ProServiceType
) : Serializable {

    // Looked up in LangSet on every read, so the label follows the current language table; None
    // and any other unlisted tier give an empty string.
    val serviceTypeText: String
        get() = when (serviceType) {
            ProServiceType.Standard -> LangSet["standard"]
            ProServiceType.StandardPlus -> LangSet["standard_plus"]
            ProServiceType.Premium -> LangSet["premium"]
            ProServiceType.PremiumPlus -> LangSet["premium_plus"]
            else -> ""
        }

}
