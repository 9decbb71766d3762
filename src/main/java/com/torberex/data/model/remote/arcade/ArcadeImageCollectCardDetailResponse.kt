package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity

/**
 * Missing formats and aspect ratios become empty lists, and missing country and category become
 * empty strings. requiresFaceCheck is converted with fromYn.
 */
fun ArcadeImageCollectCardDetailResponse.toDomain() = ArcadeImageCollectCardDetailEntity(
    requiredLongSide = longMin,
    maxLongSide = longMax,
    requiredShortSide = shortMin,
    maxShortSide = shortMax,
    fileSizeLimit = fileSizeLimit,
    maxPhotos = maxImageCountPerUpload,
    compressLevel = compressLevel,
    point = maxPoint,
    doImageTags = doLangSetValues,
    dontImageTags = dontLangSetValues,
    acceptableFormats = fileExtensions ?: listOf(),
    aspectRatios = aspectRatios ?: listOf(),
    requireFaceCheck = requiresFaceCheck.fromYn(),
    country = country ?: "",
    category = category ?: "",
)
