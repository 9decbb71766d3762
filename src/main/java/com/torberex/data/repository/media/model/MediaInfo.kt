package com.torberex.data.repository.media.model

import com.torberex.data.model.DataModel
import com.torberex.domain.model.media.MediaInfoEntity

/**
 * Latitude and longitude default to 0.0, so an unset location looks the same as a real point at
 * 0,0.
 */
data class MediaInfo(
    val albumName: String?,
    val uri: String,
    val dateTimeMills: Long,
    val fileSize: Int,
    val width: Int,
    val height: Int,
    val deviceName: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val isTermsAgree: Boolean = false
) : DataModel

/**
 * Plain field-for-field copy; null albumName and deviceName pass through as null.
 */
fun MediaInfo.toDomain() =
    MediaInfoEntity(
        albumName = albumName,
        uri = uri,
        dateTimeMills = dateTimeMills,
        fileSize = fileSize,
        width = width,
        height = height,
        deviceName = deviceName,
        latitude = latitude,
        longitude = longitude,
        isTermsAgree = isTermsAgree
    )
