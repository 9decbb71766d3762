/*
 * Immutable domain record describing one media item, addressed by its URI.
 */
package com.torberex.domain.model.media

import com.torberex.domain.model.DomainModel

/**
 * Only the first six fields are required; the rest default to null, 0.0, empty strings or false.
 */
data class MediaInfoEntity(
    val albumName: String?,
    val uri: String,
    val dateTimeMills: Long,
    val fileSize: Int,
    val width: Int,
    val height: Int,
    val deviceName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val mimeType: String = "",
    val imageHash: String = "",
    val imageCaption: String = "",
    val isTermsAgree: Boolean = false
) : DomainModel
