/*
 * Read-only contract for proofread items in the archive feed. Because it is sealed, its
 * implementations must be in this module and package, so a when over it can be exhaustive.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.remote.LanguageResponse

/**
 * Proofread feed item contract.
 */
sealed interface LiteProofreadFeedResponse : ArchiveFeedResponse {
    val blinded: String
    val content: String?
    val contentType: String
    val createDate: String
    val field: FieldResponse
    val freeRequest: String
    val id: Long
    val language: LanguageResponse
    val memo: String?
    val options: RequestOptionResponse?
    val permission: PermissionsResponse?
    val points: Int
    val reportCount: Int
    /**
     * This count is stored separately from responses, and nothing here keeps it equal to
     * responses.size.
     */
    val responseCount: Int
    val responses: List<ProofreadReplyResponse>
    val selected: String
    val cancelReason: String?
    val status: String
    val user: SimpleUserResponse?
    val sentences: List<SentenceResponse>
}
