/*
 * Links an integer category id to two text strings, trText and localText.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

data class ImageCollectCategoryEntity(
    val categoryId: Int,
    val trText: String,
    val localText: String,
) : DomainModel
