/*
 * Carries a like count together with the flag for whether the current user has already liked the
 * translation.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class CutTranslationLikeResultEntity(
    val likes: Int,
    val alreadyLiked: Boolean
) : DomainModel
