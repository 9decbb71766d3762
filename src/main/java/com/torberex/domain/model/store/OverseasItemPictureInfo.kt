/*
 * A picture URL together with its integer width and height.
 */
package com.torberex.domain.model.store

import com.torberex.domain.model.DomainModel

data class OverseasItemPictureInfo(
    val url: String,
    val width: Int,
    val height: Int,
) : DomainModel
