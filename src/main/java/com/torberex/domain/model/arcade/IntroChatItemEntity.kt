/*
 * Describes one intro chat entry by role, type, ordered texts and profile url.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class IntroChatItemEntity(
    val role: String,
    val type: String,
    val texts: List<String>,
    val profileUrl: String,
): DomainModel
