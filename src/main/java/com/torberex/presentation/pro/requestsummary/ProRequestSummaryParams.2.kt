package com.torberex.presentation.pro.requestsummary

import com.torberex.domain.enums.ProContentType
import com.torberex.domain.enums.ProServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.domain.model.LocalTimeStamp
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.domain.model.pro.AttachmentFileEntity
import com.torberex.domain.model.pro.ProYoutubeContentEntity
import com.torberex.domain.model.request.FieldEntity
import com.torberex.presentation.common.langset.LangSet
import java.io.Serializable

/**
 * Java serialization of this class fails at runtime unless every property type is also
 * serializable.
 */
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

    /**
     * Computed on every read, not stored, so it is not serialized and follows the current LangSet
     * strings; service types other than these four give an empty string.
     */
    val serviceTypeText: String
        get() = when (serviceType) {
            ProServiceType.Standard -> LangSet["standard"]
            ProServiceType.StandardPlus -> LangSet["standard_plus"]
            ProServiceType.Premium -> LangSet["premium"]
            ProServiceType.PremiumPlus -> LangSet["premium_plus"]
            else -> ""
        }

}
