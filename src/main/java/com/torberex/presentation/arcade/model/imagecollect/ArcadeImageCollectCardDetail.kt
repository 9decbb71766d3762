/*
 * Holds the per-card limits and value lists for the presentation layer, filled field by field from
 * the domain entity by toUiModel.
 */
package com.torberex.presentation.arcade.model.imagecollect

/**
 * Being a data class, two details with identical fields compare equal.
 */
data class ArcadeImageCollectCardDetail(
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
)
