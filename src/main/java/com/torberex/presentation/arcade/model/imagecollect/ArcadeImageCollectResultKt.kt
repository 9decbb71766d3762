/*
 * Converts the domain result entity to the Parcelable UI result, passing all four fields by
 * position in constructor order.
 */
@file:JvmName("ArcadeImageCollectResultKt")

package com.torberex.presentation.arcade.model.imagecollect

import com.torberex.domain.model.arcade.ArcadeImageCollectResultEntity

fun ArcadeImageCollectResultEntity.toUiModel(): ArcadeImageCollectResult {
    return ArcadeImageCollectResult(
        imageUrl,
        isDuplicated,
        caption,
        isTermsAgree
    )
}
