package com.torberex.data.model.remote.arcade

import com.torberex.data.ext.fromYn
import com.torberex.domain.model.arcade.ArcadeImageCollectCardDetailEntity
import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Copies numbers and both language lists unchanged. If allowed_extensions or allowed_aspect_ratios
 * is absent, the result holds an empty list. If country or category is absent, it holds an empty
 * string.
 */
fun ArcadeImageCollectCardDetailResponse.toDomain() = ArcadeImageCollectCardDetailEntity(
    longMin = longMin,
    longMax = longMax,
    shortMin = shortMin,
    shortMax = shortMax,
    fileSizeLimit = fileSizeLimit,
    maxImageCountPerUpload = maxImageCountPerUpload,
    compressLevel = compressLevel,
    maxPoint = maxPoint,
    doLangSetValues = doLangSetValues,
    dontLangSetValues = dontLangSetValues,
    fileExtensions = fileExtensions ?: listOf(),
    aspectRatios = aspectRatios ?: listOf(),
    requiresFaceCheck = requiresFaceCheck.fromYn(),
    country = country ?: "",
    category = category ?: "",
)

/**
 * The first ten properties have no default, so decoding fails if any of them is missing. The last
 * five become null when absent. The two language-list keys are camelCase, and country and category
 * use the property names as keys.
 */
@Serializable
data class ArcadeImageCollectCardDetailResponse(
    @SerialName("long_min") val longMin: Int,
    @SerialName("long_max") val longMax: Int,
    @SerialName("short_min") val shortMin: Int,
    @SerialName("short_max") val shortMax: Int,
    @SerialName("filesize_limit") val fileSizeLimit: Long,
    @SerialName("max_image_count_per_upload") val maxImageCountPerUpload: Int,
    @SerialName("compress_level") val compressLevel: Int,
    @SerialName("max_point") val maxPoint: Int,
    @SerialName("doLangSetValueList") val doLangSetValues: List<String>,
    @SerialName("dontLangSetValueList") val dontLangSetValues: List<String>,
    @SerialName("allowed_extensions") val fileExtensions: List<String>? = null,
    @SerialName("allowed_aspect_ratios") val aspectRatios: List<String>? = null,
    @SerialName("requires_face_check") val requiresFaceCheck: String? = null,
    val country: String? = null,
    val category: String? = null,
) : DataModel
