/*
 * Holds the URL of a thumbnail image along with its width and height.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class OverseasItemThumbnailInfoEntity(
    val url: String,
    val width: Int,
    val height: Int
) : DomainModel
