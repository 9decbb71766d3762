package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

/**
 *
 * @property eventId Event id.
 * @property categoryLangSetKey Category. ex) '무료음식'.
 * @property maxPoint Max point of event
 * @property imageUrl Image Url of event(Category, Result Image)
 * @property status Status of event.
 * @property totalCount Number of collection image.
 * @property langText Translated language(ex. 'Burger')
 * @property shouldShowGuide Whether guide should be shown.
 **/
data class ArcadeImageCollectCardEntity(
    val eventId: Int,
    val categoryLangSetKey: String,
    val maxPoint: Int,
    val imageUrl: String,
    val status: String,
    val totalCount: Int,
    val langText: String,
    val shouldShowGuide: Boolean
) : DomainModel
