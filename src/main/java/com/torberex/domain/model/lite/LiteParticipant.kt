/*
 * Immutable domain value for one participant: identity, photo URL, three optional languages and an
 * isMe flag.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel
import com.torberex.domain.model.language.UsingLanguageEntity

/**
 * All three language fields may be null, so readers must handle a missing language.
 */
data class LiteParticipant(
    val id: Long,
    val name: String,
    val profilePhotoUrl: String,
    val srcLanguage: UsingLanguageEntity?,
    val dstLanguage: UsingLanguageEntity?,
    val nativeLanguage: UsingLanguageEntity?,
    val isMe: Boolean,
) : DomainModel
