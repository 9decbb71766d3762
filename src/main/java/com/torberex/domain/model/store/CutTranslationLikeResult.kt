/*
 * Pairs a like count with whether the viewer already liked it.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class CutTranslationLikeResult(
    val likes: Int,
    val alreadyLiked: Boolean,
) : DomainModel
