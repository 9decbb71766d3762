/*
 * Immutable album record holding a name, thumbnail URI and mediaSize.
 */
package com.torberex.domain.model.media

import com.torberex.domain.model.DomainModel

data class AlbumEntity(
    val name: String,
    val thumbnailUri: String,
    val mediaSize: Int
) : DomainModel
