/*
 * Carries one image-collect card's data, and shouldShowGuide stays true unless the caller passes
 * false.
 */
package com.torberex.presentation.arcade.model.imagecollect

data class ArcadeImageCollectCard(
    val eventId: Int,
    val categoryLangSetKey: String,
    val maxPoint: Int,
    val imageUrl: String,
    val status: ImageCollectStatus,
    val totalCount: Int,
    val langText: String,
    val shouldShowGuide: Boolean = true,
)
