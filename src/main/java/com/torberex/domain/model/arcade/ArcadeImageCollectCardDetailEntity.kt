/*
 * Carries an image-collect card's settings as one immutable value: min and max bounds for the long
 * and short sides, file size, per-upload image count, compression, point cap, allowed lists and a
 * face-check flag.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ArcadeImageCollectCardDetailEntity(
    val longMin: Int,
    val longMax: Int,
    val shortMin: Int,
    val shortMax: Int,
    val fileSizeLimit: Long,
    val maxImageCountPerUpload: Int,
    val compressLevel: Int,
    val maxPoint: Int,
    val doLangSetValues: List<String>,
    val dontLangSetValues: List<String>,
    val fileExtensions: List<String>,
    val aspectRatios: List<String>,
    val requiresFaceCheck: Boolean,
    val country: String,
    val category: String,
) : DomainModel
