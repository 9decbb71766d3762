/*
 * Immutable chat entry with a role, a type, several text lines and a profile URL.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class SttQcIntroChatItemEntity(
    val role: String,
    val type: String,
    val texts: List<String>,
    val profileUrl: String
) : DomainModel
