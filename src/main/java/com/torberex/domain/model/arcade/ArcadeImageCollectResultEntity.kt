package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 * Result of image collection
 *
 * @property imageUrl Image url of uploaded image
 * @property isDuplicated Whether image is duplicated or not
 * @property caption Caption of image
 * @property isTermsAgree Agree of image usage term.
 */
data class ArcadeImageCollectResultEntity(
    val imageUrl: String,
    val isDuplicated: Boolean,
    val caption: String,
    val isTermsAgree: Boolean
) : DomainModel
