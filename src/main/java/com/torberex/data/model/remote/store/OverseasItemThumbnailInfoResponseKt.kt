/*
 * Copies a thumbnail response's url, width and height unchanged into the domain thumbnail entity.
 */
package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.OverseasItemThumbnailInfoEntity

fun OverseasItemThumbnailInfoResponse.toDomain() = OverseasItemThumbnailInfoEntity(
    url = url,
    width = width,
    height = height
)
