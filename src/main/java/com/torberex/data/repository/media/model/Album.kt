/*
 * Plain album data record with a name, thumbnail URI and media count, copied field by field into
 * the domain AlbumEntity.
 */
package com.torberex.data.repository.media.model

import com.torberex.data.model.DataModel
import com.torberex.domain.model.media.AlbumEntity

data class Album(
    val name: String,
    val thumbnailUri: String,
    val mediaSize: Int,
) : DataModel

fun Album.toDomain() = AlbumEntity(
    name = name,
    thumbnailUri = thumbnailUri,
    mediaSize = mediaSize,
)
