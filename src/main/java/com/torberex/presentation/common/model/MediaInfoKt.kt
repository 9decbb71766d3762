/*
 * Converts media records between the domain entity and the UI MediaInfo model in both directions.
 * Each field listed is copied as is, except the uri: it is parsed into an Android Uri on the way
 * to the UI and turned back into a string on the way to the domain.
 */
@file:JvmName("MediaInfoKt")

package com.torberex.presentation.common.model

import android.net.Uri
import com.torberex.domain.model.media.MediaInfoEntity

fun MediaInfoEntity.toUiModel() = MediaInfo(
    albumName = this.albumName,
    uri = Uri.parse(this.uri),
    dateTimeMills = this.dateTimeMills,
    fileSize = this.fileSize,
    width = this.width,
    height = this.height,
    deviceName = this.deviceName,
    latitude = this.latitude,
    longitude = this.longitude,
    mimeType = this.mimeType,
    imageHash = this.imageHash,
    imageCaption = this.imageCaption,
    isTermsAgree = this.isTermsAgree
)

/**
 * Calling toString on a Uri made by Uri.parse gives back the string it was parsed from, so a round
 * trip keeps the uri text.
 */
fun MediaInfo.toDomain() = MediaInfoEntity(
    albumName = this.albumName,
    uri = this.uri.toString(),
    dateTimeMills = this.dateTimeMills,
    fileSize = this.fileSize,
    width = this.width,
    height = this.height,
    deviceName = this.deviceName,
    latitude = this.latitude,
    longitude = this.longitude,
    mimeType = this.mimeType,
    imageHash = this.imageHash,
    imageCaption = this.imageCaption,
    isTermsAgree = this.isTermsAgree
)
