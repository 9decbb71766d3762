package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse

/**
 * fromLanguage, user, assignees, title, translator and videoInfo may be null; every other read-only
 * member, including toLanguage and phase, must be supplied by implementations.
 */
sealed interface ProTranslationFeedResponse : ArchiveFeedResponse {
    val id: Long
    val content: String
    val contentType: String
    val dueDate: String
    val paymentDueDate: String
    val title: String?
    val field: FieldResponse
    val fromLanguage: LanguageResponse?
    val toLanguage: LanguageResponse
    val assignees: List<AssigneeResponse>?
    val contentLength: Int
    val createDate: String
    val detailStatus: String
    val memo: String
    val paymentInfo: PaymentInfoResponse
    val progress: Int
    val serviceType: String
    val status: String
    val translator: SimpleUserWrapperResponse?
    val files: List<AttachmentFileResponse>
    val videoInfo: ProVideoInfoResponse?
    val user: SimpleUserResponse?
    val phase: PhaseResponse
}
