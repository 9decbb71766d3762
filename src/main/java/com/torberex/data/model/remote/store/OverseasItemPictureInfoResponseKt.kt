/*
 * Copies a picture response's url, width and height unchanged into the domain picture entity.
 */
package com.torberex.data.model.remote.store

import com.torberex.domain.model.store.OverseasItemPictureInfoEntity

fun OverseasItemPictureInfoResponse.toDomain() = OverseasItemPictureInfoEntity(
    url = url,
    width = width,
    height = height
)
