/*
 * Holds the URL of a picture together with the picture's width and height.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class OverseasItemPictureInfoEntity(
    val url: String,
    val width: Int,
    val height: Int
) : DomainModel
