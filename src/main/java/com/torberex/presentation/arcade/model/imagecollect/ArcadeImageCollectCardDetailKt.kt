/*
 * Maps the domain card detail entity to the presentation model by copying each of the fifteen
 * fields unchanged. The JvmName fixes the Java class name that Java callers see.
 */
@file:JvmName("ArcadeImageCollectCardDetailKt")

package com.torberex.presentation.arcade.model.imagecollect

import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity

/**
 * List fields are passed as the same references, so this model shares them with the entity.
 */
fun ArcadeImageCollectCardDetailEntity.toUiModel(): ArcadeImageCollectCardDetail {
    // Named arguments tie each value to its field, so reordering constructor parameters cannot
    // swap the bound pairs.
    return ArcadeImageCollectCardDetail(
        longMin = this.longMin,
        longMax = this.longMax,
        shortMin = this.shortMin,
        shortMax = this.shortMax,
        fileSizeLimit = this.fileSizeLimit,
        maxImageCountPerUpload = this.maxImageCountPerUpload,
        compressLevel = this.compressLevel,
        maxPoint = this.maxPoint,
        doLangSetValues = this.doLangSetValues,
        dontLangSetValues = this.dontLangSetValues,
        fileExtensions = this.fileExtensions,
        aspectRatios = this.aspectRatios,
        requiresFaceCheck = this.requiresFaceCheck,
        country = this.country,
        category = this.category
    )
}
