/*
 * Immutable value pairing an integer id and text with a flag saying whether it is the answer.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class PurposeEntity(
    val id: Int,
    val text: String,
    val isAnswer: Boolean,
) : DomainModel
