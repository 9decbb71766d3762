/*
 * Holds an id, text content, point value and a flag for whether recording must be redone.
 */
package com.torberex.domain.model.event

import com.torberex.domain.model.DomainModel

data class OriginInfoEntity(
    val originId: Int,
    val content: String,
    val hasToRerecord: Boolean,
    val points: Int
) : DomainModel
