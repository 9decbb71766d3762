/*
 * Three submission variants, Source, Target and Final, share id and content and differ only by
 * type.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * Sealed, so a when can cover all three without else.
 */
sealed interface SubmissionEntity : DomainModel {
    val id: Long
    val content: String

    data class Source(
        override val id: Long,
        override val content: String
    ) : SubmissionEntity

    data class Target(
        override val id: Long,
        override val content: String
    ) : SubmissionEntity

    data class Final(
        override val id: Long,
        override val content: String
    ) : SubmissionEntity
}
