/*
 * Converts domain album entities into picker UI albums.
 */
package com.torberex.presentation.image.picker.model

import android.net.Uri

import com.torberex.domain.model.media.AlbumEntity

/**
 * selectedPosition is left at its null default, so mapped albums carry no selected position.
 */
fun AlbumEntity.toUiModel() = Album(
    name = name,
    thumbnailUri = Uri.parse(thumbnailUri),
    mediaSize = mediaSize,
)
