/*
 * Lists the properties that every proofreading entry in the archive feed exposes, so a caller can
 * read them once an ArchiveFeedResponse is narrowed to this type. Being sealed, it can only be
 * implemented in its own module and package, so a when over its subtypes can be exhaustive.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse
import com.torberex.data.model.remote.SimpleUserWrapperResponse

/**
 * Every member is read-only; user, assignees, title and proofreader may be null.
 */
sealed interface ProProofreadFeedResponse : ArchiveFeedResponse {
    val id: Long
    val content: String
    val contentType: String
    val dueDate: String
    val paymentDueDate: String
    val langId: Int
    val title: String?
    val contentLength: Int
    val createDate: String
    val detailStatus: String
    val cancelCode: String
    val assignees: List<AssigneeResponse>?
    val memo: String
    val paymentInfo: PaymentInfoResponse
    val progress: Int
    /**
     * Sentences and files are non-null, so an entry without any must carry an empty list.
     */
    val sentences: List<SentenceResponse>
    val files: List<AttachmentFileResponse>
    val field: FieldResponse
    val status: String
    val user: SimpleUserResponse?
    val proofreader: SimpleUserWrapperResponse?
    val language: LanguageResponse
    val phase: PhaseResponse
}
